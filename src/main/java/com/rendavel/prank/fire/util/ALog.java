package com.rendavel.prank.fire.util;

import android.util.Log;

import com.rendavel.prank.fire.BuildConfig;

/**
 * The app's debug log, written through android.util.Log while BuildConfig.DEBUG is set.
 */
public class ALog {
	public static void d(String tag, String msg) {
		// Release builds have DEBUG false, so nothing is logged there.
		if (BuildConfig.DEBUG)
			Log.d(tag, msg);
	}
}
