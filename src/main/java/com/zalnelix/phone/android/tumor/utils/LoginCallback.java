/*
 * Interface holding only shared constants: Chinese UI labels, numeric status and request codes,
 * result strings, key strings, the UTF-8 charset name, image dimensions, timeouts and list sizing.
 */
package com.zalnelix.phone.android.tumor.utils;

public interface LoginCallback {

	String ABOUT_TITLE = "关于安和";
	String MEDICINE_MALL = "药品商城";
	String MEDICINE_AD = "药品广告";
	String DEFAULT_CITY = "北京";

	int STATUS_MINUS_FOUR = -4;
	int STATUS_MINUS_THREE = -3;
	int STATUS_MINUS_TWO = -2;
	int STATUS_MINUS_SEVEN = -7;
	int STATUS_MINUS_SIX = -6;
	int STATUS_MINUS_FIVE = -5;
	int STATUS_MINUS_ONE = -1;
	int STATUS_ZERO = 0;
	int STATUS_ONE = 1;
	int STATUS_TWO = 2;
	int STATUS_THREE = 3;
	int STATUS_FOUR = 4;
	int STATUS_FIVE = 5;

	String APP_PACKAGE_NAME = "com.lanterel.demo";
	int CODE_100 = 100;
	int CODE_101 = 101;
	int CODE_105 = 105;
	int CODE_106 = 106;
	String NO_RESULT = "noresult";
	String STATUS_OK = "OK";
	String STATUS_ERROR = "ERROR";
	int LARGE_LIMIT = 1000000;
	String PREF_AUTO_LOAD_MORE = "pref_auto_loadmore";
	String PREF_LOGIN_USERNAME = "login_username";
	String PREF_LOGIN_USER_ID = "login_userid";
	String PREF_LOGIN_PASSWORD = "login_password";
	String PREF_RULE_DATA = "rule_data";
	String CHARSET_UTF8 = "UTF-8";
	int IMAGE_WIDTH = 800;
	int IMAGE_HEIGHT = 600;
	/**
	 * Passed as the count argument of DataStore.getItems by each of the three favorites tasks.
	 */
	int LIST_PAGE_SIZE = 10;

	int TIMEOUT_MS_SHORT = 3000;
	int TIMEOUT_MS_LONG = 300000;
	String INDEX_ORDER_KEY = "index_order";
	float SCALE_FACTOR = 10;
	String UNKNOWN_LOCATION = "未知位置";
	int SIZE_120 = 120;
	int SIZE_200 = 200;
	int SIZE_250 = 250;
	/**
	 * Contains HTML markup, so it must be rendered as HTML to show the colored span.
	 */
	String APP_TITLE_HTML = "掌上<font color=\"7f746e\">药店</font>";

	String RECOMMENDED_APPS = "推荐应用";
	String AUTO_UPDATE = "自动更新";
	String MANUAL_UPDATE = "手动更新";
}
