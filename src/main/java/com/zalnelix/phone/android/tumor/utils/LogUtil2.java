/*
 * Thin logging front end over android.util.Log, sharing one mutable tag and one debug flag across
 * all static methods. The warning, verbose and debug calls write only after setDebug(true), while
 * logError and errorWithStack always write. The stack-printing variants create an Exception only
 * to print the current call path to standard error.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.util.Log;

public class LogUtil2 {
	
	private static String tag="Tumor";
	/**
	 * Starts false, so debug-gated messages are dropped until setDebug(true) is called. Because it
	 * is protected, subclasses and the package can also set it directly.
	 */
	protected static boolean debugEnabled=false;
	
	public static String getTag() {
		return tag;
	}
	
	public static void setTag(String t) {
		tag = t;
	}
	
	public static void warnWithStack(String msg, String message) {
		if (debugEnabled) {
			Log.w(tag, msg + " - " + message);
			new Exception(msg + " - " + message).printStackTrace();
		}
	}
	
	public static void logError(String message, Throwable e) {
		Log.e(tag, message, e);
	}
	
	public static void setDebug(boolean debugMode) {
		debugEnabled = debugMode;
	}
	
	public static void exitApp() {
		// Ends the whole process at once with status 0, so no further activity lifecycle callbacks
		// run.
		System.exit(0);
	}
	
	public static void warnIfDebug(String message) {
		if (debugEnabled) {
			Log.w(tag, message);
		}
	}
	
	public static void warnWithStack2(String msg, String message) {
		if (debugEnabled) {
			Log.w(tag, msg + " - " + message);
			new Exception(msg + " - " + message).printStackTrace();
		}
	}
	
	public static void logError2(String message, Throwable e) {
		Log.e(tag, message, e);
	}
	
	public static void warnIfDebug2(String message) {
		if (debugEnabled) {
			Log.w(tag, message);
		}
	}
	
	public static void verbose(String msg, String message) {
		if (debugEnabled) {
			Log.v(tag, msg + " - " + message);
			if (debugEnabled) {
			}
		}
	}
	
	public static void verbose(String message) {
		if (debugEnabled) {
			Log.v(tag, message);
		}
	}
	
	public static void verbose2(String msg, String message) {
		if (debugEnabled) {
			Log.v(tag, msg + " - " + message);
			if (debugEnabled) {
			}
		}
	}
	
	public static void errorWithStack(String message) {
		Log.e(tag, message);
		new Exception(message).printStackTrace();
	}
	
	public static void errorWithStack2(String message) {
		Log.e(tag, message);
		new Exception(message).printStackTrace();
	}
	
	/**
	 * Logs at verbose level, not through Log.d, despite the name.
	 */
	public static void debug(String message) {
		if (debugEnabled) {
			Log.v(tag, message);
		}
	}
	
	public static void debug2(String message) {
		if (debugEnabled) {
			Log.v(tag, message);
		}
	}
}
