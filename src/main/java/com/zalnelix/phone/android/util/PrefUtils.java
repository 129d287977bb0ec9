/*
 * Typed reads and writes of preferences, each passing straight to PreferenceUtil. The getPref
 * overloads choose the read by the default's type, so getPref(c, "k", 0) reads an int and
 * getPref(c, "k", false) a boolean. Writes take any Object and leave the choice of type to
 * putPref.
 */
package com.zalnelix.phone.android.util;

import android.content.Context;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

/**
 * 默认 SharedPreferences 的存取：交给 tumor.utils.PreferenceUtil
 */
public class PrefUtils {

	public static String getString(Context context, String key, String defValue) {
		return PreferenceUtil.getStringPref(context, key, defValue);
	}

	public static boolean getBoolean(Context context, String key, boolean defValue) {
		return PreferenceUtil.getBooleanPref(context, key, defValue);
	}

	public static long getLong(Context context, String key, long defValue) {
		return PreferenceUtil.getLongPref(context, key, defValue);
	}

	public static String getPref(Context context, String key, String defValue) {
		return getString(context, key, defValue);
	}

	public static boolean getPref(Context context, String key, boolean defValue) {
		return getBoolean(context, key, defValue);
	}

	public static int getPref(Context context, String key, int defValue) {
		return PreferenceUtil.getIntPref(context, key, defValue);
	}

	public static void putValue(Context context, String key, Object value) {
		PreferenceUtil.putPref(context, key, value);
	}

	public static void setPref(Context context, String key, Object value) {
		putValue(context, key, value);
	}

	public static void setBoolean(Context context, String key, boolean value) {
		// The boolean is boxed to Boolean before it reaches putPref.
		putValue(context, key, value);
	}
}
