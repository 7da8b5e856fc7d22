/*
 * Shows the solved level, its answer and the coin count passed in the launching intent. On the
 * next button it saves the following level as progress and replaces itself with GameActivity
 * opened at that level.
 */
package com.dorterio.music3guess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * The pass screen shown after a level is solved.
 */
public class GuoGuanActivity extends Activity {
	private int currentGread = 0;
	private int currentGuan = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guoguan);

		Bundle bundle = getIntent().getExtras();
		currentGread = bundle.getInt("currentGread");
		currentGuan = bundle.getInt("currentGuan");
		((TextView) findViewById(R.id.tv_guan)).setText("恭喜通过第" + (currentGread + 1) + "-" + (currentGuan + 1) + "关");
		((TextView) findViewById(R.id.tv_answer)).setText("答案：" + bundle.getString("currentAnswer"));
		((TextView) findViewById(R.id.tv_coin)).setText("金币：" + bundle.getInt("currentCoin"));
	}

	public void onClickNext(View view) {
		int nextGread = currentGread;
		int nextGuan = currentGuan + 1;
		// A grade has 20 levels; after the last grade the game starts over at 1-1.
		if (currentGuan == 19) {
			nextGuan = 0;
			nextGread = (currentGread + 1) % GameData.GREAD_COUNT;
		}
		DataTools.saveHighGreadData(this, nextGread);
		DataTools.saveHighGuanData(this, nextGread, nextGuan);

		Intent intent = new Intent();
		intent.putExtra("currentGread", nextGread);
		intent.putExtra("currentGuan", nextGuan);
		intent.setClass(this, GameActivity.class);
		startActivity(intent);
		finish();
	}
}
