/*
 * Full-screen splash that starts the ad SDKs and loads a Facebook and an AdMob interstitial. After
 * six seconds it shows the Facebook ad if ready, otherwise a StartApp ad. When the chosen ad is
 * dismissed, hidden or not displayed, the callback starts rendavel and finishes this activity, so
 * back from rendavel does not return here. onDestroy removes the pending runnable, so it cannot
 * fire after the activity is gone.
 */
package com.rendavel.prank.fire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class SplashActivity extends Activity implements com.facebook.ads.InterstitialAdListener{
	ImageView img_logo;
	private InterstitialAd interstitial;
	public static android.os.Handler handler2=new android.os.Handler();
	private com.facebook.ads.InterstitialAd interstitialAd = null;
	private StartAppAd startAppAd = new StartAppAd(this);
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The theme must be set before super.onCreate so the window is created with it.
		setTheme(R.style.Theme_Small);
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView or the platform throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.splash);
		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
		interstitialAd.setAdListener(this);
		// Loading starts now so the ad has the full six seconds to arrive before the delayed
		// check.
		interstitialAd.loadAd();
		
		interstitial = new InterstitialAd(this);
	    interstitial.setAdUnitId("xxx");
	    AdRequest.Builder builder = new AdRequest.Builder();
		interstitial.loadAd(builder.build());
		// Closing the AdMob ad leads into rendavel; that ad is shown only through admobAD.
		interstitial.setAdListener(new AdListener() {
			public void onAdClosed() {
				Intent intent = new Intent(SplashActivity.this, rendavel.class);
			    startActivity(intent);
			    SplashActivity.this.finish();
			}
		});
		// After 6 seconds the Facebook ad is shown if it is loaded, otherwise StartApp; each path
		// opens rendavel when its ad closes or fails.
		handler.postDelayed(new Runnable() {  
            @Override  
            public void run() 
            {
            	if(interstitialAd.isAdLoaded())
            	{
            		interstitialAd.show();
            	}
            	else
            	{
            		showStartAD();
            	}
            }  
        }, 6000);
	}
	
	/**
	 * Both the not-displayed and hidden callbacks navigate, so the splash moves on whether or not
	 * StartApp has an ad.
	 */
	private void showStartAD() {
		startAppAd.showAd(new AdDisplayListener() {
			
			@Override
			public void adNotDisplayed(Ad arg0) {
				Intent intent = new Intent(SplashActivity.this, rendavel.class);
    			    startActivity(intent);
    			    SplashActivity.this.finish();
			}
			
			@Override
			public void adHidden(Ad arg0) {
				Intent intent = new Intent(SplashActivity.this, rendavel.class);
				startActivity(intent);
				SplashActivity.this.finish();
			}
			
			@Override
			public void adDisplayed(Ad arg0) {
				
				
			}
			
			@Override
			public void adClicked(Ad arg0) {
				
				
			}
		});
	}

	/**
	 * Falls straight through to rendavel when the AdMob ad has not finished loading.
	 */
	public void admobAD()
	{
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    } else {
	      Intent intent = new Intent(this, rendavel.class);
		  startActivity(intent);
		  finish();
	    }
	}
	
	/**
	 * Only logs; the six-second check then sees isAdLoaded() false and falls back to StartApp.
	 */
	@Override
	public void onError(com.facebook.ads.Ad arg0, AdError error) {
		Log.e("facebookAD", error.getErrorMessage());
		Log.e("facebookAD", String.valueOf(error.getErrorCode()));
		
	}

	@Override
	public void onAdLoaded(com.facebook.ads.Ad arg0) {
		
	}

	@Override
	public void onInterstitialDisplayed(com.facebook.ads.Ad arg0) {
		
	}

	/**
	 * Finishing here keeps the splash out of the back stack.
	 */
	@Override
	public void onInterstitialDismissed(com.facebook.ads.Ad arg0) {

		Intent intent = new Intent(this, rendavel.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void onAdClicked(com.facebook.ads.Ad arg0) {
		
	}
	/**
	 * StartAppAd needs the activity's resume and pause events forwarded.
	 */
	@Override
    protected void onResume() {
        super.onResume();
        startAppAd.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

	@Override
	protected void onDestroy() {
		// Clears the pending six-second runnable so it cannot show an ad or start rendavel after
		// destruction.
		handler.removeCallbacksAndMessages(null);
		if(interstitialAd != null){
			interstitialAd.destroy();
		}
		super.onDestroy();
	}
	
	
}
