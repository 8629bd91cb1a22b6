/*
 * Every read and write opens the same private file through prefs. Writes use commit, so the value
 * is on disk before the setter returns. setIsFirstApp(false) is what turns getIsFirstApp off for
 * later runs.
 */
package com.zhy.toolsutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App-wide flags in the private preferences file "share_data": the first-run flag (true until
 * set) and the activity-popup flag.
 */
public class SharedDataUtils {

	public static final String SHARED_PREFERENCES = "share_data";
	public static final String IS_FIRST_APP = "is_first_app";
	public static final String IS_HUODONG = "is_huodong";

	public static boolean getIsFirstApp(Context context) {
		return prefs(context).getBoolean(IS_FIRST_APP, true);
	}

	public static void setIsFirstApp(Context context, boolean isFirst) {
		prefs(context).edit().putBoolean(IS_FIRST_APP, isFirst).commit();
	}

	public static void setIshuodong(Context context, boolean isHuodong) {
		prefs(context).edit().putBoolean(IS_HUODONG, isHuodong).commit();
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
	}
}
