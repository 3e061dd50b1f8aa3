// Stand-in for the StartApp SDK: no ad network is reached, so no ad is ever shown; showAd tells its
// listener adNotDisplayed.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void showAd() {
	}

	public void showAd(AdDisplayListener listener) {
		listener.adNotDisplayed(this);
	}

	public void loadAd() {
	}

	public void onResume() {
	}

	public void onPause() {
	}
}
