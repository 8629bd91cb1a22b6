/*
 * Reads and writes user values under fixed keys in one private SharedPreferences file. Each setter
 * opens the file, writes one key and commits, and each getter returns the stored string or a
 * default chosen for that key. clearAll empties the whole file, so after it every getter returns
 * its default. All values, flags and coordinates alike, are stored as strings.
 */
package com.zhy.toolsutils.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class UserInfoUtils {

	/**
	 * Name of the single preferences file that every method here shares, so a key written by one
	 * method is visible to every other method and to clearAll.
	 */
	public static final String SHARED_PREFERENCES = "user_info";
	public static final String USER_TOKEN ="user_token";
	public static final String ID="id";
	public static final String LAT = "lat";
	public static final String LNG = "lng";
	public static final String ISSHOP = "is_shop";
	public static final String ISFIRST ="is_first";
	public static final String ISFIRSTGENGXIN ="is_first_GENGXIN";
	public static final String ISRECUSE ="isRecuse";
	public static final String ISOK="is_ok";
	public static final String ADRESS = "adress";

	/**
	 * Stores its value under the ISOK key ("is_ok"), which getIsyinsi reads back.
	 */
	public static void setIsyinsi(Context context, String isdingwei) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // commit() writes synchronously on the calling thread, so a read right after this returns
        // the new value. Passing null removes the key, and getIsyinsi then returns "".
        editor.putString(ISOK, isdingwei).commit();
    }

    public static String getIsyinsi(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Returns "" when the key was never set or after clearAll, so callers can't tell "unset"
        // from an empty value that was saved.
        return pref.getString(ISOK, "");
    }
    
    public static void setAdress(Context context, String adress) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ADRESS, adress).commit();
    }

    public static String getAdress(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(ADRESS, "");
    }
	public static void setIsrecuse(Context context, String isrecuse) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ISRECUSE, isrecuse).commit();
    }

    public static String getIsrecuse(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Unlike most getters, this defaults to "0" rather than "", so an unset flag reads as "0".
        return pref.getString(ISRECUSE, "0");
    }
    public static void setIsfirstgengxin(Context context, String isfirst) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ISFIRSTGENGXIN, isfirst).commit();
    }

    public static String getIsfirstgengxin(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Defaults to "1", so before anything is saved this flag reads as "1"; saving "0" is the
        // only way to change that.
        return pref.getString(ISFIRSTGENGXIN, "1");
    }
    public static void setIsfirst(Context context, String isfirst) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ISFIRST, isfirst).commit();
    }

    public static String getIsfirst(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(ISFIRST, "");
    }
    public static void setIsshop(Context context, String isshop) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ISSHOP, isshop).commit();
    }

    public static String getIsshop(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(ISSHOP, "");
    }

	/**
	 * Setters store whatever string they get without checks; an empty string is kept as a real
	 * value, and null removes the key.
	 */
	public static void setUserToken(Context context, String userToken) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(USER_TOKEN, userToken).commit();
    }

    public static String getUserToken(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(USER_TOKEN, "");
    }

    public static void saveLng(Context context,String lng){
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LNG, lng).commit();
	}
	
	public static String getLng(Context context) {
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // When no longitude has been saved, this fixed string is returned instead of "", so
        // callers always get a parseable number.
        return pref.getString(LNG, "110.2048317258");
    }
	
	public static void saveLat(Context context,String lat){
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(LAT, lat).commit();
	}
	
	public static String getLat(Context context) {
		SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        // Same idea as getLng: this fixed latitude string is returned until saveLat stores one.
        return pref.getString(LAT, "20.0497739066");
    }
	
	public static void setId(Context context, String id) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(ID, id).commit();
    }

    public static String getId(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        return pref.getString(ID, "");
    }
	
    /**
     * Removes every key in the file at once. Afterwards getIsrecuse gives "0", getIsfirstgengxin
     * "1", getLat and getLng their fixed strings, and the rest "".
     */
    public static void clearAll(Context context) {
        SharedPreferences pref = context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.clear().commit();
    }
}
