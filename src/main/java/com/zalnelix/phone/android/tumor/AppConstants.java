/*
 * Collects app-wide result codes, state values, request codes, preference key names, paging,
 * timeout and size limits as interface constants, so any class can read them by name or by
 * implementing the interface.
 */
package com.zalnelix.phone.android.tumor;

/**
 * 系统全局常量
 *
 */
public interface AppConstants {
	
	/**
	 * Result and error codes run without gaps from -7 up to 0, and RESULT_OK is the only one that
	 * is not negative.
	 */
	int ERROR_CODE_V = -7;

	int ERROR_CODE_W = -6;

	int ERROR_CODE_X = -5;

	int ERROR_CODE_Y = -4;
	
	int ERROR_CODE_Z = -3;
	
	int RESULT_ERROR = -2;

	int RESULT_CANCEL = -1;

	int RESULT_OK = 0;
	
	int STATE_ONE = 1;
	
	int STATE_TWO = 2;
	
	int STATE_THREE = 3;
	
	int STATE_FOUR = 4;
	
	int STATE_FIVE = 5;
	
	String KAIXIN_PACKAGE = "com.lanterel.demo";
	// Shown when the map opens on a system newer than the map SDK targets.
	String SDK_WARNING = "地图可能无法在此系统版本上完整显示";

	int REQUEST_CODE_100 = 100;
	
	int REQUEST_CODE_101 = 101;
	
	int REQUEST_CODE_105 = 105;

	int REQUEST_CODE_106 = 106;
	
	String PREF_INDEX_ORDER = "index_order";
	
	// UTF-8字符集
	String CHARSET_UTF8 = "UTF-8";
	
	int PAGE_SIZE = 10;
	
	/**
	 * Both timeouts are in milliseconds: 300 * 1000 is 300 seconds, or five minutes, and
	 * TIMEOUT_SHORT is 3 seconds.
	 */
	int TIMEOUT_LONG = 300 * 1000;
	
	int TIMEOUT_SHORT = 3 * 1000;
	
	float SCALE_FACTOR = 10.0f;
	
	String SETTING_KEY_G = "\u03b4\u05aa\u03bb\ufffd\ufffd";
	
	int DIMEN_H = 120;
	
	int DIMEN_I = 250;
	
	int DIMEN_J = 200;

	String PREF_AUTO_LOADMORE = "pref_auto_loadmore";
	
	// 1M
	int MAX_CACHE_BYTES = 1000000;
	
	/**
	 * These key names are for login values kept in preferences.
	 */
	String PREF_LOGIN_USERNAME = "login_username";
	
	String PREF_LOGIN_USERID = "login_userid";

	String PREF_LOGIN_PASSWORD = "login_password";

	String PREF_RULE_DATA = "rule_data";
	
	String SETTING_KEY_P = "\ufffd\u01bc\ufffd\u04e6\ufffd\ufffd";
	
	String SETTING_KEY_Q = "\ufffd\u0536\ufffd\ufffd\ufffd\ufffd\ufffd";
	
	String SETTING_KEY_R = "\ufffd\u05b6\ufffd\ufffd\ufffd\ufffd\ufffd";
	
	String SETTING_KEY_S = "\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
	
	String SETTING_KEY_T = "\u04a9\u01b7\ufffd\u0333\ufffd";
	
	String SETTING_KEY_U = "\u04a9\u01b7\ufffd\ufffd\ufffd";

}
