package com.rendavel.prank.fire.util;

import android.content.Context;
import android.media.MediaPlayer;

/**
 * Plays one raw sound resource at a time through MediaPlayer.
 */
public class SoundPlayer {
	private Context mContext;
	private MediaPlayer mPlayer;
	private int mResId;

	public SoundPlayer(Context context) {
		mContext = context;
	}

	// Makes resId the current sound; the player of another sound is let go first.
	public void load(int resId) {
		// Reloading the current sound keeps its player, so repeated loads cost nothing.
		if (mPlayer != null && resId == mResId)
			return;
		release();
		mResId = resId;
		// MediaPlayer.create returns null when it can't open the data, so play() then stays silent.
		mPlayer = MediaPlayer.create(mContext, resId);
	}

	public void play() {
		if (mPlayer != null) {
			// Rewinding first makes every play start from the beginning, even while the sound is
			// still playing.
			mPlayer.seekTo(0);
			mPlayer.start();
		}
	}

	public void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
