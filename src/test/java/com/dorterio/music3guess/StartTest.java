/*
 * Checks the path from the app's launch. Progress is saved as grade 1, level 4, and the launcher
 * activity is looked up from the package manager rather than named. Its start button is then
 * tapped, and the level screen built from the started intent must read 2-5.
 */
package com.dorterio.music3guess;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The app's start: the manifest's launcher activity opens the level screen at the saved level.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	@SuppressWarnings("unchecked")
	public void launcherOpensSavedLevel() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		Context context = RuntimeEnvironment.getApplication();
		DataTools.saveHighGreadData(context, 1);
		DataTools.saveHighGuanData(context, 1, 4);

		// This returns null when the manifest declares no launcher activity, which makes the next
		// line throw.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(MainActivity.class, main.getClass());
		main.findViewById(R.id.btn_start).performClick();

		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class,
				shadowOf(main).getNextStartedActivity()).setup();
		assertEquals("2-5", ((TextView) game.get().findViewById(R.id.tv_guan)).getText().toString());
		// Runs the level screen's destroy step, as GameTest's tearDown does for its levels.
		game.destroy();
	}
}
