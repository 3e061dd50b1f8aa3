/*
 * Checks the rendavel screen through Robolectric: the promoted-app dialog it shows on open and
 * where its buttons and image lead, the fire view a touch adds and later removes, and the rule for
 * choosing fight sounds. It also covers the exit dialog on back and the lifecycle lines the screen
 * logs. Most tests open the screen with open() and read the newest dialog through ShadowDialog, so
 * they rely on the screen showing that dialog during setup.
 */
package com.rendavel.prank.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendavel.prank.fire.util.SoundPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class rendavelTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private ActivityController<rendavel> open() {
		return Robolectric.buildActivity(rendavel.class, new Intent(app, rendavel.class)).setup();
	}

	/**
	 * Fails the calling test when the newest dialog isn't showing; if no dialog was ever shown, a
	 * NullPointerException ends the test instead.
	 */
	private Dialog promotedDialog() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private String text(Dialog dialog) {
		return ((TextView) dialog.findViewById(R.id.ti)).getText().toString();
	}

	@Test
	public void promotedDialogOffersFirstAppAndOkOpensItsMarketPage() {
		rendavel screen = open().get();
		Dialog dialog = promotedDialog();
		assertEquals(MoreappData.mores[0].mDis, text(dialog));
		dialog.findViewById(R.id.OK).performClick();
		assertEquals("market://details?id=com.brokenscreen.prank.ultimate",
				shadowOf(screen).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void promotedDialogSkipsInstalledAppAndNoClosesIt() {
		// A package named by the first entry's mUri counts as installed, so the screen must pass
		// over that entry and show the second one.
		PackageInfo installed = new PackageInfo();
		installed.packageName = MoreappData.mores[0].mUri;
		shadowOf(app.getPackageManager()).installPackage(installed);
		rendavel screen = open().get();
		Dialog dialog = promotedDialog();
		assertEquals(MoreappData.mores[1].mDis, text(dialog));
		dialog.findViewById(R.id.NO).performClick();
		assertFalse(dialog.isShowing());
		// NO only dismisses: no activity may be started.
		assertNull(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void promotedImageFallsBackToPlayWebPageWithoutMarketApp() throws Exception {
		// With only an http VIEW handler registered and checkActivities on, a start with the
		// market scheme fails on the shadow, so the screen has to fall back to the http address.
		ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("http");
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
		shadowOf(app).checkActivities(true);
		rendavel screen = open().get();
		promotedDialog().findViewById(R.id.imageicon).performClick();
		assertEquals("http://play.google.com/store/apps/details?id=com.brokenscreen.prank.ultimate",
				shadowOf(screen).getNextStartedActivity().getDataString());
	}

	@Test
	public void touchVibratesPlaysFireAndRemovesItAfterAnimation() {
		// Every MediaPlayer source reports a 400 ms duration and no preparation delay, so players
		// made by MediaPlayer.create are ready to start at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
		rendavel screen = open().get();
		RelativeLayout layer = screen.findViewById(R.id.fireimage);
		// A down event at (200, 300) must put the fire view at margins 140 and 240, 60 less than
		// the touch point on each axis.
		screen.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 300, 0));

		assertEquals(1, layer.getChildCount());
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) layer.getChildAt(0).getLayoutParams();
		assertEquals(140, at.leftMargin);
		assertEquals(240, at.topMargin);
		assertEquals(100, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		// Reads SoundPlayer's private mPlayer field of the first weapon by name; renaming that
		// field breaks this line.
		MediaPlayer sound = ReflectionHelpers.getField(ScreenData.weapons[0].mSPlayer, "mPlayer");
		assertTrue(sound.isPlaying());

		// The fire view must still be there after 299 ms and gone at 300 ms, which pins its
		// removal to that delay.
		ShadowLooper.idleMainLooper(299, TimeUnit.MILLISECONDS);
		assertEquals(1, layer.getChildCount());
		ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
		assertEquals(0, layer.getChildCount());
	}

	@Test
	public void fightSoundNeverPlaysThreeTimesInARow() {
		// With only two ids, random picks would often repeat; 300 calls check that no id comes up
		// three times running.
		Screen screen = new Screen.Builder().setFightSounds(new int[] { 1, 2 }).create();
		// An empty load keeps SoundPlayer from creating a MediaPlayer, so play() stays silent and
		// only the chosen id matters.
		screen.setSoundPlayer(new SoundPlayer(app) {
			public void load(int resId) {
			}
		});
		int[] played = new int[300];
		for (int n = 0; n < played.length; n++) {
			played[n] = screen.playFightSound();
			if (n >= 2)
				assertFalse(played[n] == played[n - 1] && played[n] == played[n - 2]);
		}
	}

	@Test
	public void backShowsExitDialogWhoseButtonsRateAndClose() {
		rendavel screen = open().get();
		// Volume-up must not be consumed, which leaves it to the default key handling.
		assertFalse(screen.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP,
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure to exit this game?", shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Dialog button clicks are handled through a message on the main looper, so it is idled
		// before each check.
		ShadowLooper.idleMainLooper();
		assertEquals("market://details?id=com.rendavel.prank.fire",
				shadowOf(screen).getNextStartedActivity().getDataString());
		// The neutral button opens the app's own market page but must leave the screen open; only
		// the positive button finishes it.
		assertFalse(screen.isFinishing());
		exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(screen.isFinishing());
	}

	@Test
	public void mainScreenLogsResumePauseAndDestroy() {
		// Setup followed by pause, stop and destroy must leave exactly these three messages under
		// the broken tag, in this order, and no others.
		open().pause().stop().destroy();
		List<String> logged = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("broken"))
			logged.add(item.msg);
		assertEquals(List.of("onResume(), finish.", "onPause().", "onDestroy()."), logged);
	}
}
