/*
 * Reads and writes typed values in the app's default shared preferences for a given Context. Each
 * getter fetches those preferences and returns the stored value, or the supplied default when the
 * key is absent. putPref fetches the same preferences and hands them to writePreference, which
 * picks the editor method from the value's runtime class and commits at once, so a value written
 * through putPref is seen by the getters right after the call returns.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

/**
 * 存取SharePreference工具类
 * 
 */
public class PreferenceUtil {
	private static final java.lang.String TAG = "PrefenceUtil";

	/**
	 * 读取浮点偏好值
	 * 
	 * @param context
	 * @param strkey
	 * @param defvalue
	 * @return
	 */
	public static float getFloatPref(Context context, String strkey,
			float defvalue) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getFloat(strkey, defvalue);
	}

	/**
	 * 读取整型偏好值
	 * 
	 * @param context
	 * @param strkey
	 * @param defvalue
	 * @return
	 */
	public static int getIntPref(Context context, String strkey, int defvalue) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getInt(strkey, defvalue);
	}

	/**
	 * 读取长整型偏好值
	 * 
	 * @param context
	 * @param strkey
	 * @param defvalue
	 * @return
	 */
	public static long getLongPref(Context context, String strkey, long defvalue) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getLong(strkey, defvalue);
	}

	/**
	 * 读取字符串偏好值
	 * 
	 * @param context
	 * @param strkey
	 * @param defvalue
	 * @return
	 */
	public static String getStringPref(Context context, String strkey,
			String defvalue) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getString(strkey, defvalue);
	}

	public static void putPref(Context context, String key, Object value) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		PreferenceUtil.writePreference(pref, key, value);
	}

	/**
	 * 给偏好赋值
	 * 
	 * @param pref
	 * @param key
	 * @param value
	 */
	public static void writePreference(SharedPreferences pref, String key,
			Object value) {
		// Every update is logged with both key and value, so stored values appear in the device
		// log.
		Log.i(TAG, "update " + key + "=" + value);
		SharedPreferences.Editor prefEdit = pref.edit();
		// A null value deletes the key, so later reads of it return whatever default the caller
		// passes.
		if (value == null) {
			prefEdit.remove(key);
		} else if (value.getClass() == Boolean.class) {
			prefEdit.putBoolean(key, (Boolean) value);
		} else if (value.getClass() == Float.class) {
			prefEdit.putFloat(key, (Float) value);
		} else if (value.getClass() == Integer.class) {
			prefEdit.putInt(key, (Integer) value);
		} else if (value.getClass() == Long.class) {
			prefEdit.putLong(key, (Long) value);
		} else {
			prefEdit.putString(key, value.toString());
		}
		// commit writes synchronously and blocks the calling thread until the write finishes; its
		// success flag is ignored.
		prefEdit.commit();
	}

	/**
	 * 读取布尔偏好值,不存在该项时返回默认值
	 * 
	 * @param context
	 * @param strkey
	 * @param defvalue
	 * @return
	 */
	public static boolean getBooleanPref(Context context, String strkey,
			boolean defvalue) {
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		return pref.getBoolean(strkey, defvalue);
	}

}
