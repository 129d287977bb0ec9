/*
 * Logs under the one tag "App"; String.valueOf makes a null message log as the text "null"; debug
 * is the same as log.
 */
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

	public static void debug(String message) {
		log(message);
	}

	public static void verbose(String message) {
		Log.v(TAG, String.valueOf(message));
	}

	public static void info(String message) {
		Log.i(TAG, String.valueOf(message));
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	public static void error(String message, Throwable e) {
		Log.e(TAG, String.valueOf(message), e);
	}
}
