// Stand-in for Google Mobile Ads: the listener that SplashActivity extends.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdClosed() {
	}
}
