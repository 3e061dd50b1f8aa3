/*
 * Main prank screen: each touch-down or move spawns an animated fire image at the finger, plays
 * the Screen's fight sound and vibrates for 100 ms. Each image removes itself once its animation
 * has played through. On create it may show one promotion dialog for the first MoreappData app not
 * installed. A StartApp ad is shown on touch-downs whose event count is a multiple of seven. Back
 * opens an exit dialog whose Rate button opens this app's store page. The counter i sets both the
 * ad cadence and the img slot each new image takes.
 */
package com.rendavel.prank.fire;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.rendavel.prank.fire.util.ALog;
import com.rendavel.prank.fire.util.SoundPlayer;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

@SuppressLint({ "HandlerLeak", "Wakelock", "InlinedApi" })
@SuppressWarnings("deprecation")
public class rendavel extends Activity implements com.facebook.ads.InterstitialAdListener {

	private AnimationDrawable animationDrawable;
	private Screen mWeapon;
	private SoundPlayer mSPlayer;
	AlertDialog localAlertDialog;
	Dialog promoDialog;
	// Index into ScreenData.weapons used by onTouchEvent; nothing here changes it.
	private int position = 0;
	private SharedPreferences sp;
	private MediaPlayer mediaPlayer01;
	public AudioManager audiomanage;
	private int maxVolume, currentVolume;
	public SeekBar soundBar;
	private Timer timer;
	// Counts every touch-down and move event handled; onTouchEvent derives the ad cadence and the
	// img slot from it.
	private int i = 0;
	private int k = 0;
	private int j = 0;
	private int mcount = 0;
	Context mcontext;
	RelativeLayout ll;
	View TestMotionView;
	// Sized to 10000 in onCreate; slots are taken as i % 10000, so i = 10000 uses slot 0 and i =
	// 10001 reuses slot 1.
	ImageView[] img;
	private InterstitialAd interstitial;
	More mMoreapp;
	Button rate, exit, share;// 评分按钮
	RelativeLayout.LayoutParams parm;// 模型的图片的大小的parm
	RelativeLayout.LayoutParams parm1;
	public int flag = 0;
	public int cam_flag = 0;
	boolean isDebug = false;
	boolean isActive = false;

	private com.facebook.ads.InterstitialAd interstitialAd = null;
	private static final String TAG = "broken";
	ImageView cam;

	private float[] mx = new float[10000];
	private float[] my = new float[10000];

	// Last touch point; generateimage shifts it by py before using it as the image margins.
	private float mx1, my1;
	private Vibrator vibrator = null;

	// Pixel offset subtracted from both coordinates: a touch at (300, 500) places the image's
	// top-left corner at (240, 440).
	private int py = 60;

	private StartAppAd startAppAd = new StartAppAd(this);

	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {

		mcontext = this;
		super.onCreate(savedInstanceState);
		// The decor view's drawing cache is enabled and built; the returned bitmap is not kept.
		TestMotionView = getWindow().getDecorView();
		TestMotionView.setDrawingCacheEnabled(true);
		TestMotionView.buildDrawingCache();
		TestMotionView.getDrawingCache();

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
		setContentView(R.layout.animscreen);

		interstitialAd = new com.facebook.ads.InterstitialAd(this, "YOUR_FACEBOOK_PLACEMENT_ID");
		interstitialAd.setAdListener(this);

		// promtapp needs only the dialog's own views, so it can run before ll is looked up.
		promtapp();
		ll = (RelativeLayout) findViewById(R.id.fireimage);
		// Alpha 0 makes the layout's background fully transparent while added fire images stay
		// visible.
		ll.getBackground().setAlpha(0);

		// A single SoundPlayer is shared by every spawned image; generateimage hands it to mWeapon
		// on each touch.
		mSPlayer = new SoundPlayer(this);
		sp = getSharedPreferences("daguanka", MODE_PRIVATE);

		img = new ImageView[10000];
	}

	// Adds one ImageView to ll at the shifted touch point and plays a fight sound. It then swaps
	// the image for the Screen's animation and schedules the view's removal after the sum of its
	// frame durations. Callers must set mWeapon, mx1 and my1 first.
	private void generateimage(final int i, int fireimage) {

		parm = new RelativeLayout.LayoutParams(

		RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

		img[i] = new ImageView(this);
		img[i].setImageResource(fireimage);
		mx1 = mx1 - py;
		my1 = my1 - py;
		parm.leftMargin = (int) mx1;
		parm.topMargin = (int) my1;
		ll.addView(img[i], parm);
		// mWeapon is re-read on every touch, so the player is attached each time before
		// playFightSound uses it.
		mWeapon.setSoundPlayer(mSPlayer);
		mWeapon.playFightSound();
		// The cast on the next line requires mAnimId to be an animation-list drawable; any other
		// drawable type throws ClassCastException.
		img[i].setImageResource(mWeapon.mAnimId);
		animationDrawable = (AnimationDrawable) img[i].getDrawable();

		// Stopping before starting restarts the animation from its first frame if it was already
		// running.
		if (animationDrawable.isRunning()) {
			animationDrawable.stop();
			animationDrawable.start();
		} else

		{
			animationDrawable.start();
		}
		
		// Total play time, for example 10 frames of 100 ms give a 1000 ms delay before the view is
		// removed.
		int duration = 0;
		for (int m = 0; m < animationDrawable.getNumberOfFrames(); m++) {
			duration += animationDrawable.getDuration(m);
		}

		// remove the image once its animation has played through
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			public void run() {
				ll.removeView(img[i]);
			}
		}, duration);

	}

	private void vibratemode() {
		vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
		vibrator.vibrate(100);
	}

	public boolean onTouchEvent(MotionEvent event) {
		// Looked up on every event, so position selects the effect used for this touch.
		mWeapon = ScreenData.weapons[position];
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:

			i = i + 1;
			mx1 = event.getX();
			my1 = event.getY();
			if (i > 0) {
				vibratemode();
				// Counts from move events also advance i, so the ad fires only on a touch-down
				// that happens to land on 7, 14, 21 and so on. Loading right after showing
				// prepares the next ad.
				if (i % 7 == 0) {
					startAppAd.showAd();
					startAppAd.loadAd();
				}
				// Moves call generateimage too, so dragging leaves a trail of images, one per move
				// event, each with its own vibration and sound.
				generateimage(i % img.length, mWeapon.mImgResId);
			}

			break;
		case MotionEvent.ACTION_MOVE:

			i = i + 1;
			mx1 = event.getX();
			my1 = event.getY();
			if (i > 0) {
				vibratemode();
				generateimage(i % img.length, mWeapon.mImgResId);
			}
			break;
		}
		// Returning true consumes every event type so the activity keeps receiving the move
		// stream.
		return true;
	}

	@SuppressLint("InlinedApi")
	@SuppressWarnings("deprecation")
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Repeats are ignored so holding back opens one dialog; returning true swallows back, so
		// onBackPressed is never reached. Other keys go on to the platform.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

			exitdialog();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	// Ok finishes the activity and Rate opens the store page. Cancel's listener does nothing
	// extra, since AlertDialog buttons already dismiss the dialog.
	private void exitdialog() {
		new AlertDialog.Builder(this).setTitle("Prompt").setIcon(R.drawable.ic_expand)
				.setMessage("Are you sure to exit this game?")
				.setPositiveButton("Ok", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						finish();
					}
				}).setNeutralButton("Rate App", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						rate();
					}
				}).setNegativeButton("Cancel", new android.content.DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).show();
	}

	// Builds and shows a non-cancelable promotion dialog for the first MoreappData entry whose
	// package is not installed. Tapping the image or the Yes button opens its store page; No only
	// dismisses. If every listed app is installed, no dialog appears.
	private void promtapp() {
		Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/gridview.ttf");
		for (int k = 0; k < MoreappData.mores.length; k++) {
			mMoreapp = MoreappData.mores[k];
			if (!isAvilible(this, mMoreapp.mUri)) {
				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);

				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);

				dialog.setCanceledOnTouchOutside(false);
				dialog.setCancelable(false);

				dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btlNo.setTypeface(font);

				dialog.show();
				// Kept so onDestroy can dismiss a dialog still on screen.
				promoDialog = dialog;
				img.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The listeners read the shared field mMoreapp when clicked; it still
						// points at the shown app because the loop stops right after this dialog.
						Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// 当删除后市场里没有该app，会抛出异常，所以需捕获
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});
				btnYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// 当删除后市场里没有该app，会抛出异常，所以需捕获
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});

				btlNo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});

				// Pushing k to the length ends the loop, so at most one dialog is shown and
				// mMoreapp is not reassigned afterwards.
				k = MoreappData.mores.length;

			}
		}
	}

	// Same promotion dialog over MoreappData1, except it stays cancelable by back and No reopens
	// the exit dialog. With MoreappData1 empty, the loop body does not run.
	private void exitpromtapp() {
		Typeface font = Typeface.createFromAsset(this.getAssets(), "fonts/gridview.ttf");
		for (int k = 0; k < MoreappData1.mores.length; k++) {
			mMoreapp = MoreappData1.mores[k];
			if (!isAvilible(this, mMoreapp.mUri)) {
				final Dialog dialog = new Dialog(this, R.style.dialogStyle);
				dialog.setContentView(R.layout.grid);

				Window window = dialog.getWindow();
				WindowManager.LayoutParams lp = window.getAttributes();
				lp.alpha = 1f;
				window.setGravity(Gravity.CENTER);
				window.setWindowAnimations(R.style.mystyle);
				window.getDecorView().setBackgroundResource(R.drawable.dialog_bg);
				window.setAttributes(lp);

				dialog.setCanceledOnTouchOutside(false);

				dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
				TextView tile = (TextView) dialog.findViewById(R.id.ti);
				ImageView img = (ImageView) dialog.findViewById(R.id.imageicon);
				tile.setText(mMoreapp.mDis);
				tile.setTypeface(font);
				img.setBackgroundResource(mMoreapp.mImgResId);
				Button btnYes = (Button) dialog.findViewById(R.id.OK);
				Button btlNo = (Button) dialog.findViewById(R.id.NO);
				btnYes.setTypeface(font);
				btlNo.setTypeface(font);

				dialog.show();
				img.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// 当删除后市场里没有该app，会抛出异常，所以需捕获
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});
				btnYes.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						Uri uri = Uri.parse("market://details?id=" + mMoreapp.mUri);
						Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
						// 当删除后市场里没有该app，会抛出异常，所以需捕获
						try {
							startActivity(myAppLinkToMarket);
						} catch (ActivityNotFoundException e) {
							startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=" + mMoreapp.mUri)));
						}
						dialog.dismiss();
					}
				});

				btlNo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						exitdialog();
					}
				});

				k = MoreappData1.mores.length;

			}
		}
	}

	// Collects every installed package name and checks for an exact match, scanning all packages
	// on each call. A null list from the package manager yields false.
	private boolean isAvilible(Context context, String packageName) {
		final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
		List<String> pName = new ArrayList<String>();// 用于存储所有已安装程序的包名
		// 从pinfo中将包名字逐一取出，压入pName list中
		if (pinfo != null) {
			for (int i = 0; i < pinfo.size(); i++) {
				String pn = pinfo.get(i).packageName;
				pName.add(pn);
			}
		}
		return pName.contains(packageName);// 判断pName中是否有目标程序的包名，有TRUE，没有FALSE
	}

	// Chooser for a plain-text share: the subject comes from R.string.share_url and the body is
	// the fixed text.
	private void share() {
		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");

		String Sharebody = "Example text";
		shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share_url));
		shareIntent.putExtra(Intent.EXTRA_TEXT, Sharebody);
		startActivity(Intent.createChooser(shareIntent, getString(R.string.share_title)));
	}

	// Tries the store app's market URI first and falls back to the web page when no activity
	// handles it.
	private void rate() {
		Uri uri = Uri.parse("market://details?id=" + getPackageName());
		Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
		// 当删除后市场里没有该app，会抛出异常，所以需捕获
		try {
			startActivity(myAppLinkToMarket);
		} catch (ActivityNotFoundException e) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
		}
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {

	}

	@Override
	public void onAdLoaded(Ad arg0) {

	}

	@Override
	public void onInterstitialDisplayed(Ad arg0) {

	}

	@Override
	public void onInterstitialDismissed(Ad arg0) {
	}

	@Override
	public void onAdClicked(Ad arg0) {

	}

	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();
		ALog.d(TAG, "onResume(), finish.");
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
		ALog.d(TAG, "onPause().");
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when its activity is destroyed leaks its window, so it is
		// dismissed before super.onDestroy.
		if (promoDialog != null) {
			promoDialog.dismiss();
		}
		super.onDestroy();
		ALog.d(TAG, "onDestroy().");
	}
}
