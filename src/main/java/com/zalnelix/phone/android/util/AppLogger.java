package com.zalnelix.phone.android.util;

import android.util.Log;

/**
 * 日志
 */
public class AppLogger {

	public static final String TAG = "App";

	public static void log(String message) {
		Log.d(TAG, String.valueOf(message));
	}
}
