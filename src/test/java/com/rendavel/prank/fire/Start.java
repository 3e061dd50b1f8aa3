/*
 * Drives the app from its launcher intent as a device would, printing each shown screen to
 * standard output. The activity named by the launch intent is set up, and six seconds of
 * main-looper time let it start its next activity. That intent's target is then set up in turn,
 * and if it leaves a dialog showing, the text of its ti view is printed too.
 */
package com.rendavel.prank.fire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app on its host, Robolectric, as the launcher would: `mvn -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws ClassNotFoundException {
		// Routing ShadowLog to System.out makes the app's Log calls show in the test output.
		ShadowLog.stream = System.out;
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity splash = Robolectric.buildActivity(activity(launch), launch).setup().get();
		System.out.println("Showing: " + splash.getClass().getSimpleName());
		ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(activity(next), next).setup().get();
		System.out.println("Showing: " + screen.getClass().getSimpleName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing())
			System.out.println("Dialog: " + ((TextView) dialog.findViewById(R.id.ti)).getText());
	}

	// The activity class that Android would open for the intent.
	private static Class<? extends Activity> activity(Intent intent) throws ClassNotFoundException {
		// Throws ClassNotFoundException when the component names no class on the test classpath,
		// and ClassCastException from asSubclass when the class is not an Activity.
		return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
	}
}
