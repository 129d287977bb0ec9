/*
 * Reads a string preference through PreferenceUtil.getStringPref, passing the key and default
 * through unchanged.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.content.Context;

/**
 * 偏好读取：交给 tumor.utils.PreferenceUtil（默认偏好文件）
 */
public class PreferenceUtil2 {

	public static String getString(Context context, String key, String defValue) {
		return com.zalnelix.phone.android.tumor.utils.PreferenceUtil.getStringPref(context, key, defValue);
	}
}
