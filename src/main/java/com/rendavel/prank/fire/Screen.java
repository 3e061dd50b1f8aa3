/*
 * Describes one prank effect (name, image, animation, colour and sound resource ids) and plays its
 * sounds through a SoundPlayer. Instances come only from the nested Builder. setSoundPlayer must
 * run before playSelectedSound, playFightSound or release, because each calls mSPlayer directly.
 * playFightSound keeps mLastPlaySound and mPlaySameSound between calls to limit repeats.
 */
package com.rendavel.prank.fire;

import com.rendavel.prank.fire.util.SoundPlayer;

import java.util.Random;

public class Screen {
	static public int NO_SOUND = -1;
	public String mName;
	public int mImgResId;
	/**
	 * Raw sound resource ids. playFightSound reads mFSound[0] even when the array has one entry,
	 * so it must not be empty.
	 */
	public int[] mFSound;
	public int mSSound;
	public SoundPlayer mSPlayer;
	public int mAnimId;
	public int mIconResId;
	public int mBgColor;

	private Random mRand = new Random();

	private int mLastPlaySound;
	private int mPlaySameSound = 0;

	
	private Screen() {
		// do nothing
	}

	public void setSoundPlayer(SoundPlayer sp) {
		mSPlayer = sp;
	}

	public int playSelectedSound() {
		// Returning NO_SOUND instead of an id tells the caller nothing was played.
		if (mSSound == NO_SOUND)
			return NO_SOUND;

		mSPlayer.load(mSSound);
		mSPlayer.play();
		return mSSound;
	}

	// Plays a random fight sound, avoiding the same one more than twice in a row
	public int playFightSound() {

		// With a single sound the random pick is skipped and index 0 always plays. With three
		// sounds and last index 2, a roll of 2 raises the counter to 1 and plays 2 again; another
		// 2 reaches 2 and forces a reroll. mLastPlaySound starts at 0, so rolling 0 on the first
		// call already counts as a repeat.
		int len = mFSound.length;
		int sIdx = 0;
		if (len > 1) {
			sIdx = mRand.nextInt(len);
			if (sIdx == mLastPlaySound) {
				mPlaySameSound++;
				if (mPlaySameSound >= 2) {
					// find new sId
					do {
						sIdx = mRand.nextInt(len);
					} while (sIdx == mLastPlaySound);
					mPlaySameSound = 0;
				}
			} else {
				mPlaySameSound = 0;
			}
		}

		mSPlayer.load(mFSound[sIdx]);
		mSPlayer.play();
		mLastPlaySound = sIdx;
		return mFSound[sIdx];
	}

	public void release() {
		mSPlayer.release();
	}

	/**
	 * Mutates a single Screen in place; create() hands back that same instance.
	 */
	static public class Builder {
		Screen mWp = new Screen();

		public Screen create() {
			return mWp;
		}

		public Builder setWeaponName(String wName) {
			mWp.mName = wName;
			return this;
		}

		public Builder setImgRes(int imgResId) {
			mWp.mImgResId = imgResId;
			return this;
		}

		public Builder setSelectedSound(int slctSound) {
			mWp.mSSound = slctSound;
			return this;
		}

		public Builder setFightSounds(int[] fSounds) {
			mWp.mFSound = fSounds;
			return this;
		}

		public Builder setIconResId(int resId) {
			mWp.mIconResId = resId;
			return this;
		}

		public Builder setAnimId(int animId) {
			mWp.mAnimId = animId;
			return this;
		}
		
		public Builder setBackgroundColor(int color) {
			mWp.mBgColor = color;
			return this;
		}
	}
}
