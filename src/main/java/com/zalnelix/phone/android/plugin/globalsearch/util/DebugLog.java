/*
 * Funnels plugin logging into two paths. The debug-style methods all end in log, which hands off
 * to LogUtil2.debug. info and the one-argument error write straight to the platform log under TAG.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.util.Log;

/**
 * 调试日志：交给 tumor.utils.LogUtil2（debug 级别在其 setDebug(true) 之前不输出），错误总是输出
 */
public class DebugLog {

	public static final String TAG = "GlobalSearch";

	public static void log(String message) {
		com.zalnelix.phone.android.tumor.utils.LogUtil2.debug(message);
	}

	public static void debug(String message) {
		log(message);
	}

	public static void debug(String tag, String message) {
		// Tag and message are joined with one space, because log takes a single string.
		log(tag + " " + message);
	}

	public static void d(String tag, String message) {
		debug(tag, message);
	}

	public static void info(String message) {
		// String.valueOf makes a null message print as the text null.
		Log.i(TAG, String.valueOf(message));
	}

	public static void print(String message) {
		log(message);
	}

	public static void error(String message) {
		Log.e(TAG, String.valueOf(message));
	}

	public static void error(String message, Throwable e) {
		com.zalnelix.phone.android.tumor.utils.LogUtil2.logError(message, e);
	}
}
