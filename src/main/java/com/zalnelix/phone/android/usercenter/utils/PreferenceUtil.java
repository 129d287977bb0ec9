/*
 * Writes single typed values to a given SharedPreferences and reads them back from the context's
 * default preferences file, with one getter overload per stored type.
 */
package com.zalnelix.phone.android.usercenter.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;
import android.util.Log;

public class PreferenceUtil {
	private static final String TAG="PrefenceUtil";
	
	public static void updateSetting(SharedPreferences mSharedPreferences,String key,Object value){
		Log.i(TAG, "update "+key+"="+value);
		Editor editor = mSharedPreferences.edit();
		// A null value deletes the key instead of storing anything.
		if(value==null)
			editor.remove(key);
		else{
			// Types are matched by exact class. Any other type, such as Double or Short, is stored
			// as its toString text, so 1.5d becomes "1.5" and can be read back only through the
			// String getter.
			if(value.getClass()==Boolean.class){
				editor.putBoolean(key, (Boolean)value);
			}else if(value.getClass()==Float.class){
				editor.putFloat(key, (Float)value);
			}else if(value.getClass()==Integer.class){
				editor.putInt(key, (Integer)value);
			}else if(value.getClass()==Long.class){
				editor.putLong(key, (Long)value);
			}else{
				editor.putString(key, value.toString());
			}
		}
		// commit writes synchronously, and its success flag is not checked.
		editor.commit();
	}
	
	/**
	 * Reads only the default preferences file, so values written by updateSetting to another
	 * SharedPreferences are not seen here. A stored value of a different type makes the platform
	 * throw ClassCastException.
	 */
	public static String getShared(Context mContext,String key,String defaultValue){
		SharedPreferences  settings=PreferenceManager.getDefaultSharedPreferences(mContext);
		return settings.getString(key, defaultValue);
	}
	
	public static boolean getShared(Context mContext,String key,boolean defaultValue){
		SharedPreferences  settings=PreferenceManager.getDefaultSharedPreferences(mContext);
		return settings.getBoolean(key, defaultValue);
	}
	
	public static int getShared(Context mContext,String key,int defaultValue){
		SharedPreferences  settings=PreferenceManager.getDefaultSharedPreferences(mContext);
		return settings.getInt(key, defaultValue);
	}
	
	public static long getShared(Context mContext,String key,long defaultValue){
		SharedPreferences  settings=PreferenceManager.getDefaultSharedPreferences(mContext);
		return settings.getLong(key, defaultValue);
	}
	
	public static float getShared(Context mContext,String key,float defaultValue){
		SharedPreferences  settings=PreferenceManager.getDefaultSharedPreferences(mContext);
		return settings.getFloat(key, defaultValue);
	}
	
}
