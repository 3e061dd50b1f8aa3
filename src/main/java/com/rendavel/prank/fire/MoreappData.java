/*
 * Fixed list of promoted apps that rendavel.promtapp walks in array order. It shows a dialog only
 * for the first entry whose package is not installed on the device.
 */
package com.rendavel.prank.fire;

public class MoreappData {
	static public More[] mores = {
		new More.Builder().setWeaponName("Ultimate Broken Screen Prank")
								.setImgRes(R.drawable.brokenscreen)
								.setDis("Ultimate broken screen prank app fool your friends,  Now link and download it? ")
								.setUri("com.brokenscreen.prank.ultimate")
								.create(),
								
		new More.Builder().setWeaponName("Broken Screen - Fun Prank")
								.setImgRes(R.drawable.brokenscreen_fun)
								.setDis("New broken screen prank is coming! Fool and scare your friends. It is funny prank!  Now link and download it? ")
								.setUri("com.brokenscreen.prank.crackscreen.free")
								.create(),
								
		new More.Builder().setWeaponName("Screen Broken Joke")
								.setImgRes(R.drawable.screenbroken)
								.setDis("Funny Screen Broken Prank fool your friends,  Now link and download it? ")
								.setUri("com.brokenscreen.joke.crackscreen")
								.create(),		
								
		new More.Builder().setWeaponName("Electric Screen 2")
								.setImgRes(R.drawable.electricscreen)
								.setDis("Electric Screen 2 scare your friends and lightning on phone,  Now link and download it? ")
								.setUri("com.electricscreen.lighting")
								.create(),

	};
}
