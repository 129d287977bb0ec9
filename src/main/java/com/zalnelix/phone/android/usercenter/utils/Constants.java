/*
 * Shared constants for the user-center code: text encoding and status strings, preference keys,
 * dialog and request IDs, Chinese display labels, numeric result codes, location-update settings,
 * image-size limits, page size and swipe-gesture thresholds. Everything is a compile-time
 * constant, so a class can read these values unqualified by implementing the interface or qualify
 * them with Constants.
 */
package com.zalnelix.phone.android.usercenter.utils;

/**
 * Interface fields are implicitly public static final, so the modifiers written on each line below
 * change nothing.
 */
public interface Constants {

	public static final String ENCODING = "UTF-8";
	public static final String OK = "OK";
	public static final String ERROR = "ERROR";
	public static final String NORESULT = "noresult";

	/**
	 * Keys under which settings and login details are stored; renaming a key loses any value
	 * already saved under the old one.
	 */
	public static final String PREF_AUTO_LOADMORE = "pref_auto_loadmore";
	public static final String PREF_LOGIN_PASSWORD = "login_password";
	public static final String PREF_LOGIN_USERNAME = "login_username";
	public static final String PREF_LOGIN_USERID = "login_userid";
	public static final String PREF_RULE_DATA = "rule_data";
	public static final String PREF_INDEX_ORDER = "index_order";

	/**
	 * Dialog IDs must stay distinct from one another within any activity that shows several of
	 * these dialogs.
	 */
	public static final int DIALOG_ID_DOWNLOADING = 100;
	public static final int DIALOG_ID_UPLOADING = 101;
	public static final int DIALOG_ID_GET_LOGGEDIN_USER = 105;
	public static final int DIALOG_ID_SEND_NEWSFEED = 106;

	public static final int REQ_SELECTREGION = 3006;

	/**
	 * The title contains an HTML font tag, so it only shows the second word in the given colour
	 * when rendered as HTML rather than as plain text.
	 */
	public static final String TITLE_STR = "掌上<font color=\"7f746e\">药店</font>";
	public static final String RECOMMEND_APP = "推荐应用";
	public static final String ABOUT_ZALNELIX = "关于星禾";
	public static final String AUTO_UPDATE = "自动更新";
	public static final String NONAUTO_UPDATE = "手动更新";
	public static final String packageName = "com.lanterel.demo";

	public static final String MEDICINAL_SHOP = "药品商城";
	public static final String MEDICINAL_SHOP_ADV = "药品广告";

	public static final String CITY = "北京";

	public static final String LOCATION_UNKNOWN = "未知位置";

	/**
	 * Non-negative codes report success or a specific completed step; every negative code names
	 * one kind of failure, while RESULT_FAILED (0) is the generic failure code.
	 */
	public static final int RESULT_FAILED = 0;
	public static final int RESULT_OK = 1;
	public static final int RESULT_POST_RECORD_OK = 4;
	public static final int RESULT_POST_RECORD_FAILED = 5;
	public static final int RESULT_GET_FRIENDS_OK = 2;
	public static final int RESULT_GET_USERINFO_OK = 3;
	public static final int RESULT_FAILED_NETWORK_ERR = -1;
	public static final int RESULT_FAILED_ARG_ERR = -2;
	public static final int RESULT_FAILED_JSON_PARSE_ERR = -3;
	public static final int RESULT_FAILED_MALFORMEDURL_ERR = -4;
	public static final int RESULT_CLASS_CAST_ERR = -5;
	public static final int RESULT_FAILED_ENCODER_ERR = -6;
	public static final int RESULT_FAILED_REQUEST_ERR = -7;

	public static final int LOCATION_INTERVAL = 3000;
	/**
	 * 5 * 60 * 1000 evaluates to 300000, i.e. five minutes if read as milliseconds.
	 */
	public static final int LOCATION_TIMEOUT = 5 * 60 * 1000;
	public static final float LOCATION_DISTANCE_CHANGED = (float) 10;

	public static final int SCALE = 1000000;
	/**
	 * An 800 by 600 bound on image width and height.
	 */
	public static final int IMAGE_LIMITED_WIDTH = 800;
	public static final int IMAGE_LIMITED_HEIGHT = 600;

	public static final int PAGESIZE = 10;

	/**
	 * Thresholds a gesture must pass to count as a swipe: minimum travel, maximum sideways drift
	 * and minimum velocity.
	 */
	public static final int SWIPE_MIN_DISTANCE = 120;
	public static final int SWIPE_MAX_OFF_PATH = 250;
	public static final int SWIPE_THRESHOLD_VELOCITY = 200;
}
