// Stand-in for the Facebook Audience Network SDK: no ad network is reached, so no ad ever loads;
// loadAd tells the listener that no ad is available.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
	private InterstitialAdListener mListener;

	public InterstitialAd(Context context, String placementId) {
	}

	public void setAdListener(InterstitialAdListener listener) {
		mListener = listener;
	}

	public void loadAd() {
		mListener.onError(this, new AdError(1, "No ad available: no ad network is reached"));
	}

	public boolean isAdLoaded() {
		return false;
	}

	public void show() {
	}

	public void destroy() {
	}
}
