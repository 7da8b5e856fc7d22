/*
 * Shows the start screen. Its start button reads the saved grade and then that grade's saved
 * level, so with nothing saved GameActivity opens at grade 0, level 0, shown as 1-1.
 */
package com.dorterio.music3guess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
	}

	// Opens the level screen at the player's saved progress.
	public void onClickStart(View view) {
		int highGread = DataTools.loadHighGreadData(this);
		Intent intent = new Intent();
		intent.putExtra("currentGread", highGread);
		intent.putExtra("currentGuan", DataTools.loadHighGuanData(this, highGread));
		intent.setClass(this, GameActivity.class);
		startActivity(intent);
	}
}
