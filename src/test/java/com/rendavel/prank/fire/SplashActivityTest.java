/*
 * Checks through Robolectric that the launcher intent opens SplashActivity, and that the splash
 * starts rendavel and finishes itself at six seconds of main-looper time but not at five. It also
 * checks that leaving the splash early, by back and full teardown, keeps it from starting
 * anything.
 */
package com.rendavel.prank.fire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void launcherOpensSplashWhichOpensMainScreenAfterSixSeconds() {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		// Setup must have written at least one log line under the facebookAD tag.
		assertFalse(ShadowLog.getLogsForTag("facebookAD").isEmpty());

		// Five seconds of queued main-looper work run here, so a start due at six seconds must not
		// be visible yet; peek leaves the started-activity queue untouched.
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		assertFalse(splash.isFinishing());

		// One more second reaches the six-second mark, and get takes the started intent off the
		// shadow's queue.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(rendavel.class.getName(), next.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void leavingSplashBeforeSixSecondsOpensNothing() {
		// Back and the whole teardown both happen before any delayed work is released by idling
		// six seconds.
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		controller.get().onBackPressed();
		controller.pause().stop().destroy();
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		assertNull(shadowOf(controller.get()).peekNextStartedActivity());
	}
}
