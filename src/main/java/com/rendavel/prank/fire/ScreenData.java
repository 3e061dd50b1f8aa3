package com.rendavel.prank.fire;

public class ScreenData {
	/**
	 * rendavel indexes this array by position, which stays 0, so this entry must exist.
	 */
	static public Screen[] weapons = {
		new Screen.Builder().setWeaponName("Fire Screen")
		.setImgRes(R.drawable.fire0)
		.setIconResId(R.drawable.fire0)
		.setFightSounds(new int[]{R.raw.firesound})
		.setAnimId(R.drawable.ani_1)
		.setBackgroundColor(0xFF000000)
		.create()
	};
	
}
