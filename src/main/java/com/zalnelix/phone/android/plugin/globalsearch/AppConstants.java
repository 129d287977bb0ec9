/*
 * Shared constants for the app: display labels for tags and menus, numeric status and request
 * codes, timeouts, sizes, result strings and preference keys. Fields in an interface are
 * implicitly public, static and final, so callers read them by qualified name or by implementing
 * the interface.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * 项目常量
 *
 */
public interface AppConstants {

    /**
     * 标签
     */
    public static final String SHOP_LABEL = "药品商城";
    public static final String AD_LABEL = "药品广告";

    /**
     * 菜单
     */
    public static final String RECOMMEND_APP_LABEL = "推荐应用";
    /**
     * Menu labels are shown to users as written, so changing one changes the visible menu text.
     */
    public static final String AUTO_UPDATE_LABEL = "自动更新";
    public static final String MANUAL_UPDATE_LABEL = "手动更新";
    public static final String ABOUT_LABEL = "关于示例";

    /**
     * 响应状态码
     */
    public static final int STATUS_CODE_MINUS_7 = -7;
    /**
     * Status codes run from -7 to 5, and each name includes its own value.
     */
    public static final int STATUS_CODE_MINUS_6 = -6;
    public static final int STATUS_CODE_MINUS_5 = -5;
    public static final int STATUS_CODE_MINUS_4 = -4;
    public static final int STATUS_CODE_MINUS_3 = -3;
    public static final int STATUS_CODE_MINUS_2 = -2;
    public static final int STATUS_CODE_MINUS_1 = -1;
    public static final int STATUS_CODE_0 = 0;
    public static final int STATUS_CODE_1 = 1;
    public static final int STATUS_CODE_2 = 2;
    public static final int STATUS_CODE_3 = 3;
    public static final int STATUS_CODE_4 = 4;
    public static final int STATUS_CODE_5 = 5;

    /**
     * 应用包名
     */
    public static final String APP_PACKAGE_NAME = "com.lanterel.demo";

    /**
     * 请求返回码
     */
    public static final int REQUEST_CODE_100 = 100;
    /**
     * Request codes 100, 101, 105 and 106 are separate values with gaps between them, so they can
     * be told apart when they come back.
     */
    public static final int REQUEST_CODE_101 = 101;
    public static final int REQUEST_CODE_105 = 105;
    public static final int REQUEST_CODE_106 = 106;

    /**
     * 索引顺序
     */
    public static final String INDEX_ORDER_KEY = "index_order";

    public static final int MAX_COUNT_1000000  = 1000000;

    /**
     * Result markers are String values, so compare them with equals, not ==.
     */
    public static final String NO_RESULT = "noresult";
    public static final String RESULT_OK = "OK";
    public static final String RESULT_ERROR = "ERROR";
    /**
     * "UTF-8" is the standard charset name that Java charset lookups accept.
     */
    public static final String ENCODING_UTF8 = "UTF-8";

    public static final int SCREEN_WIDTH_800 = 800;
    public static final int SCREEN_HEIGHT_600 = 600;
    
    public static final String DEFAULT_CITY = "北京";
    public static final int PAGE_SIZE = 10;
    /**
     * 300 * 1000 is evaluated at compile time to 300000, which matches the name; TIMEOUT_3000 is 3
     * * 1000 = 3000.
     */
    public static final int TIMEOUT_300000 = 300 * 1000;
    public static final int TIMEOUT_3000 = 3 * 1000;
    /**
     * The f suffix makes this a float literal, so it can be assigned without a cast.
     */
    public static final float DEFAULT_RADIUS = 10f;
    public static final String UNKNOWN_LOCATION = "未知位置";
    public static final int DELAY_120 = 120;

    public static final int SIZE_250 = 250;
    public static final int SIZE_200 = 200;

    /**
     * APP检索提示内容
     */
    public static final String SEARCH_HINT = "掌上<font color=\"7f746e\">药店</font>";

    /**
     * 用户首选项
     */
    public static final String PREF_AUTO_LOADMORE = "pref_auto_loadmore";
    /**
     * Preference keys must be used exactly as written, because only PREF_AUTO_LOADMORE's value has
     * the pref_ prefix.
     */
    public static final String PREF_LOGIN_USERNAME = "login_username";
    public static final String PREF_LOGIN_USERID = "login_userid";
    public static final String PREF_LOGIN_PASSWORD = "login_password";
    public static final String PREF_RULE_DATA = "rule_data";
}
