/*
 * Reads and writes the player's state in the private preferences file music3guess: coins under
 * coin, the highest grade under highGread, and each grade's level under highGuan followed by the
 * grade number. Every load falls back to 0 when nothing is saved, so a new player starts with no
 * coins at grade 0, level 0. Writes use apply, which updates the in-memory values at once and
 * saves to disk in the background, so a load right after a save sees the new value.
 */
package com.dorterio.music3guess;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The player's coins and progress, kept in SharedPreferences.
 */
public class DataTools {
	// Sound asset of the level being shown, set by GameActivity.getCurrentAnswer.
	public static String currentSongNameIndex;

	private static SharedPreferences getPreferences(Context context) {
		return context.getSharedPreferences("music3guess", Context.MODE_PRIVATE);
	}

	public static int loadCoinData(Context context) {
		return getPreferences(context).getInt("coin", 0);
	}

	public static void saveCoinData(Context context, int coin) {
		getPreferences(context).edit().putInt("coin", coin).apply();
	}

	public static int loadHighGreadData(Context context) {
		return getPreferences(context).getInt("highGread", 0);
	}

	public static void saveHighGreadData(Context context, int gread) {
		getPreferences(context).edit().putInt("highGread", gread).apply();
	}

	public static int loadHighGuanData(Context context, int gread) {
		return getPreferences(context).getInt("highGuan" + gread, 0);
	}

	public static void saveHighGuanData(Context context, int gread, int guan) {
		getPreferences(context).edit().putInt("highGuan" + gread, guan).apply();
	}

	// Returns the characters of str in random order.
	public static String getRandomString(String str) {
		List<Character> chars = new ArrayList<Character>();
		for (char c : str.toCharArray()) {
			chars.add(c);
		}
		// Only the order changes: duplicate characters are kept, and an empty string gives an
		// empty string.
		Collections.shuffle(chars);
		StringBuilder sb = new StringBuilder();
		for (char c : chars) {
			sb.append(c);
		}
		return sb.toString();
	}
}
