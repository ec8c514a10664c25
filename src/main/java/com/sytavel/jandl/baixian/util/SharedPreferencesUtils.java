/*
 * Reads and writes typed values in one private SharedPreferences file that every method opens by
 * the same name. Each setter, and each clear method, applies one change through an Editor and
 * calls commit(), which writes synchronously on the calling thread before the method returns.
 * Getters fall back to 0, an empty string or false when the key is absent. Because all methods
 * share one file, a key should be read back with the same type it was written with, since Android
 * throws ClassCastException on a type mismatch.
 */
package com.sytavel.jandl.baixian.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences保存数据的简单封装
 * 
 */
public class SharedPreferencesUtils {
	/**
	 * Name of the preferences file every method opens; changing it leaves values already stored
	 * under the old name unreachable.
	 */
	private static final String SP_Name = "fypw_sp";

	public static void setFloatValue(Context context, String Key, float NewValue)
	{
	    SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor;
		mEditor = mSharedPreferences.edit();
		mEditor.putFloat(Key, NewValue);
		// commit() blocks until the write is done, so a getter called right after sees the new
		// value.
		mEditor.commit();
	}

	public static float getFloatValue(Context context, String Key){
         SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		 // Returns 0 for a missing key, so a stored 0 and an absent key cannot be told apart.
		 return mSharedPreferences.getFloat(Key, 0);
	}


	public static void setLongValue(Context context, String Key, long NewValue)
	{
	    SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor;
		mEditor = mSharedPreferences.edit();
		mEditor.putLong(Key, NewValue);
		mEditor.commit();
	}

	public static long getLongValue(Context context, String Key) {

		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);

		// Same 0 fallback as the float getter; a missing key and a stored 0L read alike.
		return mSharedPreferences.getLong(Key, 0);
	}

	@SuppressWarnings({ "static-access" })
	public static void setIntValue(Context context, String Key, int NewValue)
	{
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor;
		mEditor = mSharedPreferences.edit();
		mEditor.putInt(Key, NewValue);
		mEditor.commit();
	}

	@SuppressWarnings("static-access")
	public static int getIntValue(Context context, String Key){
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);

		// A missing key reads as 0, just like a stored 0.
		return mSharedPreferences.getInt(Key, 0);
	}
	
	@SuppressWarnings({ "static-access" })
	public static void setStringValue(Context context, String Key, String NewValue) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor;
		mEditor = mSharedPreferences.edit();
		mEditor.putString(Key, NewValue);
		mEditor.commit();
	}

	@SuppressWarnings("static-access")
	public static String getStringValue(Context context, String Key) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);

		// A missing key yields an empty string rather than null.
		return mSharedPreferences.getString(Key, "");
	}

	
	@SuppressWarnings("static-access")
	public static void setBooleanValue(Context context, String Key, boolean NewValue) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		SharedPreferences.Editor mEditor;
		mEditor = mSharedPreferences.edit();
		mEditor.putBoolean(Key, NewValue);
		mEditor.commit();
	}

	@SuppressWarnings("static-access")
	public static boolean getBooleanValue(Context context, String Key){
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);

		// A missing key reads as false, the same as a stored false.
		return mSharedPreferences.getBoolean(Key, false);
	}


	// clear by key
	public static void clearKeyData(Context context, String Key){
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		// Removes only this key; every other key in the file stays.
		mSharedPreferences.edit().remove(Key).commit(); // clear by key
	}

	// clear all data
	public static void clearAllData(Context context) {
		SharedPreferences mSharedPreferences = context.getSharedPreferences(SP_Name, Context.MODE_PRIVATE);
		// Wipes every key in this file, including values written by any other caller of this
		// class.
		mSharedPreferences.edit().clear().commit();
	}
	


}
