/*
 * Empty promoted-app list for rendavel.exitpromtapp, so that loop never runs.
 */
package com.rendavel.prank.fire;

public class MoreappData1 {
	static public More[] mores = {
		
	};
}
