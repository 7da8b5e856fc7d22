/*
 * Drives the game's screens under Robolectric. GameActivity is built from intents through open,
 * which records each controller so that tearDown can destroy it. The tests check labels, letter
 * buttons, started intents, toasts, dialogs and saved progress. Expected answers are read from
 * GameData through entry, so the tests follow the table rather than fixed words. Coin checks rely
 * on each test starting with no saved preferences, as Robolectric gives every test a fresh
 * application.
 */
package com.dorterio.music3guess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.qq.e.ads.banner2.UnifiedBannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final List<ActivityController<GameActivity>> levels = new ArrayList<ActivityController<GameActivity>>();

	@Before
	public void setUp() {
		// Every media source reports a length of 1000 ms and no preparation delay, so the level's
		// MediaPlayer can prepare without decoding the asset.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@After
	public void tearDown() {
		for (ActivityController<GameActivity> level : levels) {
			level.destroy();
		}
	}

	private ActivityController<GameActivity> open(Intent intent) {
		// setup() takes the activity through create, start, postCreate, resume and visible, so its
		// views are in place when it returns.
		ActivityController<GameActivity> level = Robolectric.buildActivity(GameActivity.class, intent).setup();
		levels.add(level);
		return level;
	}

	private GameActivity open(int gread, int guan) {
		Intent intent = new Intent(context, GameActivity.class);
		intent.putExtra("currentGread", gread);
		intent.putExtra("currentGuan", guan);
		return open(intent).get();
	}

	private static String[] entry(int gread, int guan) {
		GameData data = new GameData();
		data.answerIndex(gread);
		return data.answer[guan].split("-");
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// The letter button input_i, 1 to 18.
	private static Button input(Activity activity, int i) {
		// input_1 to input_18 are looked up by name because their ids are separate R fields.
		return activity.findViewById(activity.getResources().getIdentifier("input_" + i, "id", activity.getPackageName()));
	}

	// Taps the first visible letter button that shows letter.
	private static void tap(Activity activity, char letter) {
		// Hidden buttons are skipped, so a letter shown on more than one button is taken from the
		// lowest-numbered visible one. If no visible button shows the letter, the test fails.
		for (int i = 1; i <= 18; i++) {
			Button input = input(activity, i);
			if (input.getVisibility() == View.VISIBLE && input.getText().toString().equals(String.valueOf(letter))) {
				input.performClick();
				return;
			}
		}
		throw new AssertionError("no letter " + letter);
	}

	// Lets the polling thread report the music state and returns the play button's image.
	private static int playImage(GameActivity game) throws InterruptedException {
		// The 300 ms sleep gives the background thread time to post its report, and idle() then
		// runs what it posted on the main looper.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(game.findViewById(R.id.btn_play).getBackground()).getCreatedFromResId();
	}

	@Test
	public void everyLevelEntryIsPlayable() throws Exception {
		GameData data = new GameData();
		for (int gread = 0; gread < GameData.GREAD_COUNT; gread++) {
			data.answerIndex(gread);
			data.imageIDIndex(gread);
			assertEquals(20, data.answer.length);
			assertEquals(20, data.imageID.length);
			for (String line : data.answer) {
				String[] fields = line.split("-");
				assertEquals(line, 6, fields.length);
				assertTrue(line, fields[1].length() >= 1 && fields[1].length() <= 7);
				assertEquals(line, 18, fields[5].length());
				assertTrue(line, fields[5].startsWith(fields[1]));
				context.getAssets().openFd(fields[3]).close();
			}
		}
	}

	@Test
	public void levelShowsItsContentAndPlays() throws Exception {
		DataTools.saveCoinData(context, 7);
		GameActivity game = open(1, 3);
		String[] fields = entry(1, 3);
		// Grade 1, level 3 are zero-based, so the label reads 2-4 and the picture is img_2_4.
		assertEquals("2-4", text(game, R.id.tv_guan));
		assertEquals("7", text(game, R.id.tv_coin));
		assertEquals(R.drawable.img_2_4, shadowOf(game.findViewById(R.id.iv_image).getBackground()).getCreatedFromResId());
		char[] shown = new char[18];
		for (int i = 1; i <= 18; i++) {
			shown[i - 1] = input(game, i).getText().charAt(0);
		}
		char[] letters = fields[5].toCharArray();
		// Sorting both sides compares the 18 buttons with field 5 as a multiset, so the shuffle
		// order doesn't matter.
		Arrays.sort(shown);
		Arrays.sort(letters);
		assertEquals(new String(letters), new String(shown));
		int[] slots = { R.id.answ_1, R.id.answ_2, R.id.answ_3, R.id.answ_4, R.id.answ_5, R.id.answ_6, R.id.answ_7 };
		for (int i = 0; i < 7; i++) {
			View slot = game.findViewById(slots[i]);
			// A slot is visible only up to the answer's length: for a 4-letter answer, answ_1 to
			// answ_4 are visible and answ_5 to answ_7 are gone.
			assertEquals(i < fields[1].length() ? View.VISIBLE : View.GONE, slot.getVisibility());
			assertEquals("", ((TextView) slot).getText().toString());
		}
		assertEquals(fields[3], DataTools.currentSongNameIndex);
		assertEquals(R.drawable.stop, playImage(game));
	}

	@Test
	public void rightGuessPassesAndWrongGuessSaysSo() {
		String answer = entry(0, 0)[1];
		GameActivity game = open(0, 0);
		for (char c : answer.toCharArray()) {
			tap(game, c);
		}
		// With no coins saved, the pass intent carries the zero-based grade and level, 0 coins and
		// the answer text.
		Intent pass = shadowOf(game).getNextStartedActivity();
		assertEquals(GuoGuanActivity.class.getName(), pass.getComponent().getClassName());
		assertEquals(0, pass.getIntExtra("currentGread", -1));
		assertEquals(0, pass.getIntExtra("currentGuan", -1));
		assertEquals(0, pass.getIntExtra("currentCoin", -1));
		assertEquals(answer, pass.getStringExtra("currentAnswer"));

		GameActivity wrong = open(0, 0);
		String letters = entry(0, 0)[5];
		for (int i = 0; i < answer.length(); i++) {
			// Taps field 5 from its end. For entry 0-0 the last three letters are none of the
			// answer's, so the full guess is wrong.
			tap(wrong, letters.charAt(letters.length() - 1 - i));
		}
		assertEquals("猜错了", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(wrong).getNextStartedActivity());
	}

	@Test
	public void tappingFilledSlotReturnsLetter() {
		String answer = entry(0, 1)[1];
		GameActivity game = open(0, 1);
		// Entry 0-1's second letter is tapped first, so it lands in answ_1. It occurs once among
		// the 18 letters, so the later full spelling only succeeds if clearing the slot brought
		// its button back.
		tap(game, answer.charAt(1));
		Button slot = game.findViewById(R.id.answ_1);
		assertEquals(answer.substring(1, 2), slot.getText().toString());
		slot.performClick();
		assertEquals("", slot.getText().toString());
		for (char c : answer.toCharArray()) {
			tap(game, c);
		}
		assertEquals(GuoGuanActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void helpSpendsFiveCoinsOrOffersTheShop() {
		GameActivity poor = open(0, 0);
		// With no coins, help asks through a dialog. The negative button closes it without leaving
		// the level, and the positive one opens ShopActivity.
		poor.onClickHelp(null);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("温馨提示", ((TextView) dialog.findViewById(R.id.title)).getText().toString());
		dialog.findViewById(R.id.negativeButton).performClick();
		assertFalse(dialog.isShowing());
		assertEquals(null, shadowOf(poor).getNextStartedActivity());
		poor.onClickHelp(null);
		Dialog again = ShadowDialog.getLatestDialog();
		assertEquals("金币不足5啦！前去获取金币", ((TextView) again.findViewById(R.id.message)).getText().toString());
		assertEquals("现在就去", ((TextView) again.findViewById(R.id.positiveButton)).getText().toString());
		again.findViewById(R.id.positiveButton).performClick();
		assertEquals(ShopActivity.class.getName(), shadowOf(poor).getNextStartedActivity().getComponent().getClassName());

		DataTools.saveCoinData(context, 6);
		GameActivity rich = open(0, 3);
		// With 6 coins, help costs 5 and leaves 1. answ_1 gets the answer's first letter, and the
		// pass screen has already been started with that 1 coin.
		rich.onClickHelp(null);
		assertEquals(1, DataTools.loadCoinData(context));
		assertEquals(entry(0, 3)[1].substring(0, 1), text(rich, R.id.answ_1));
		Intent pass = shadowOf(rich).getNextStartedActivity();
		assertEquals(GuoGuanActivity.class.getName(), pass.getComponent().getClassName());
		assertEquals(1, pass.getIntExtra("currentCoin", -1));
	}

	@Test
	public void shopCoinsReachTheLevel() {
		// The level is opened with no extras. Both the coin label and gamebtn_jifen start
		// ShopActivity.
		ActivityController<GameActivity> level = open(new Intent(context, GameActivity.class));
		GameActivity game = level.get();
		game.findViewById(R.id.tv_coin).performClick();
		assertEquals(ShopActivity.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());
		game.findViewById(R.id.gamebtn_jifen).performClick();
		Intent shopIntent = shadowOf(game).getNextStartedActivity();
		ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, shopIntent).setup().get();
		shop.findViewById(R.id.btn_get_coin).performClick();
		assertEquals("10", text(shop, R.id.tv_coin));
		// The shop's 10 coins reach the level only through storage, and the level's label is
		// expected to show them after pause and resume.
		level.pause().resume();
		assertEquals("10", text(game, R.id.tv_coin));
	}

	@Test
	public void playButtonPausesAndResumes() throws Exception {
		GameActivity game = open(0, 4);
		View play = game.findViewById(R.id.btn_play);
		// The level is playing after opening, so the first tap pauses it (play image) and the
		// second resumes it (stop image).
		play.performClick();
		assertEquals(R.drawable.play, playImage(game));
		play.performClick();
		assertEquals(R.drawable.stop, playImage(game));
	}

	@Test
	public void backKeyBringsMainForward() {
		GameActivity game = open(0, 0);
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Intent main = shadowOf(game).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag may be added to
		// this intent.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
	}

	@Test
	public void passScreenSavesAndOpensNextLevel() {
		// Each case is grade, level, expected next grade and expected next level. 1-19 wraps to
		// 0-0 because GREAD_COUNT is 2.
		int[][] cases = { { 0, 4, 0, 5 }, { 0, 19, 1, 0 }, { 1, 19, 0, 0 } };
		for (int[] c : cases) {
			Intent intent = new Intent(context, GuoGuanActivity.class);
			intent.putExtra("currentGread", c[0]);
			intent.putExtra("currentGuan", c[1]);
			intent.putExtra("currentCoin", 3);
			intent.putExtra("currentAnswer", "茉莉花");
			GuoGuanActivity pass = Robolectric.buildActivity(GuoGuanActivity.class, intent).setup().get();
			assertEquals("恭喜通过第" + (c[0] + 1) + "-" + (c[1] + 1) + "关", text(pass, R.id.tv_guan));
			assertEquals("答案：茉莉花", text(pass, R.id.tv_answer));
			assertEquals("金币：3", text(pass, R.id.tv_coin));
			pass.findViewById(R.id.btn_next).performClick();
			assertEquals(c[2], DataTools.loadHighGreadData(context));
			assertEquals(c[3], DataTools.loadHighGuanData(context, c[2]));
			Intent next = shadowOf(pass).getNextStartedActivity();
			assertEquals(c[2], next.getIntExtra("currentGread", -1));
			assertEquals(c[3], next.getIntExtra("currentGuan", -1));
			// Opening the started intent confirms that the level screen shows the next level
			// one-based.
			assertEquals((c[2] + 1) + "-" + (c[3] + 1), text(open(next).get(), R.id.tv_guan));
		}
	}

	@Test
	public void adsShowAndDislikeClearsBanner() {
		GameActivity game = open(0, 2);
		ViewGroup banner = game.findViewById(R.id.bannerContainer);
		// After opening, the banner holds one placeholder ad and an interstitial dialog is
		// showing. Tapping the placeholder, which the stub treats as its dislike mark, must empty
		// the banner.
		assertEquals(1, banner.getChildCount());
		Dialog interstitial = ShadowDialog.getLatestDialog();
		assertTrue(interstitial.isShowing());
		banner.getChildAt(0).performClick();
		assertEquals(0, banner.getChildCount());

		// The second ad source puts a UnifiedBannerView with one child into the same container,
		// and its interstitial is a new dialog.
		game.showBannerQQ();
		assertTrue(banner.getChildAt(0) instanceof UnifiedBannerView);
		assertEquals(1, ((ViewGroup) banner.getChildAt(0)).getChildCount());
		game.showCpQQ();
		assertNotSame(interstitial, ShadowDialog.getLatestDialog());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		// With no network both interstitial sources fail: each is asked once and the level opens.
		Dialog last = ShadowDialog.getLatestDialog();
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		GameActivity offline = open(0, 2);
		assertEquals(0, ((ViewGroup) offline.findViewById(R.id.bannerContainer)).getChildCount());
		// Together with the empty banner, no new dialog shows that neither source displayed
		// anything.
		assertSame(last, ShadowDialog.getLatestDialog());
	}
}
