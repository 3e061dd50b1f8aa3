/*
 * Plain data holder for one promoted app: its title, store package id (mUri), description and
 * image resource, filled in through the nested Builder. rendavel reads the fields directly when it
 * builds a promotion dialog.
 */
package com.rendavel.prank.fire;

import java.util.Random;

/**
 * Holds one promoted app for the dialogs in rendavel; the Builder fills its public fields in
 * place.
 */
public class More
{
	static public int NO_SOUND = -1;

	public String mName;
	public String mUri;
	public String mDis;
	public int mImgResId;
	public int mIconResId;
	public int mBgColor;

	private Random mRand = new Random();

	
	private More()
	{
		
	}

	/**
	 * Each Builder wraps exactly one More. create() returns that same object, so setters called
	 * after create() still change it.
	 */
	static public class Builder
	{
		More mWp = new More();

		public More create()
		{
			return mWp;
		}

		public Builder setWeaponName(String wName)
		{
			mWp.mName = wName;
			return this;
		}
		public Builder setUri(String wUri)
		{
			mWp.mUri = wUri;
			return this;
		}
		public Builder setDis(String wDis)
		{
			mWp.mDis = wDis;
			return this;
		}
		public Builder setImgRes(int imgResId)
		{
			mWp.mImgResId = imgResId;
			return this;
		}

		public Builder setIconResId(int resId)
		{
			mWp.mIconResId = resId;
			return this;
		}
		
		public Builder setBackgroundColor(int color)
		{
			mWp.mBgColor = color;
			return this;
		}
	}
}
