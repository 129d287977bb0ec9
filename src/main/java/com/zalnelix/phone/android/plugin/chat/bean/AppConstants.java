/*
 * Shared constants kept as interface fields, which makes each one implicitly public, static and
 * final. The groups are preference key strings, request codes, date patterns, paging and list size
 * limits, timeouts, a delay and a default avatar address.
 */
package com.zalnelix.phone.android.plugin.chat.bean;

/**
 * 常用常量定义
 */
public interface AppConstants {
	/**
	 * Each key is used only as a string. Changing one of these values means a setting saved under
	 * the old key is no longer found.
	 */
	String PREF_NOTICE_UPDATE_ONLY_IN_WIFI = "pref_notice_update_onlyinwifi"; //仅在WiFi下更新
	String PREF_AUTO_LOAD_MORE = "pref_auto_loadmore"; //自动读取更多
	String PREF_NOTIFICATION_ENABLED = "pref_notification_enabled"; //消息提示
	String PREF_NOTIFICATION_SOUND_ENABLED = "pref_notification_sound_enabled"; //声音效果
	String PREF_NOTIFICATION_AT_ENABLED = "pref_notification_at_enabled"; //我的提到
	String PREF_NOTIFICATION_CAT_ENABLED = "pref_notification_cat_enabled";
	String PREF_NOTIFICATION_PM_ENABLED = "pref_notification_pm_enabled"; //私信通知
	String PREF_NOTIFICATION_CMT_ENABLED = "pref_notification_cmt_enabled"; //我的评论
	/**
	 * Request codes are plain distinct integers. Code that sends a request and code that matches
	 * its result must use the same constant.
	 */
	int REQUEST_CODE_1001 = 1001;
	int REQUEST_CODE_1002 = 1002;
	int REQUEST_CODE_1003 = 1003;
	int REQUEST_CODE_1004 = 1004;
	int REQUEST_CODE_3005 = 3005;
	int REQUEST_CODE_3006 = 3006;
	/**
	 * In date pattern letters, the full form has a four-digit year and seconds. The short form
	 * keeps a two-digit year and stops at minutes.
	 */
	String DATE_FORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
	String DATE_FORMAT_SHORT = "yy-MM-dd HH:mm";	
	String PREF_SYNC_SINA_ENABLED = "pref_sync_sina_enabled"; //同步到新浪微博
	String PREF_SYNC_TENC_ENABLED = "pref_sync_tenc_enabled"; //同步到腾讯微博
	String PREF_SYNC_RENR_ENABLED = "pref_sync_renr_enabled"; //同步到人人
	String PREF_SYNC_KAIX_ENABLED = "pref_sync_kaix_enabled"; //同步到开心	
	String DEFAULT_SOURCE_ID = "22";
    int ONE_MILLION = 1000000;
	String DEFAULT_AVATAR_URL = "http://image.example/image/application/defaulthead/48px.jpg"; //默认头像
	String CHARSET_NAME = "UTF-8";
	/**
	 * Page size and list limits are counts of items, not bytes.
	 */
	int PAGE_SIZE = 20;
	int LIST_LIMIT_500 = 500;
	int LIST_LIMIT_120 = 120;
	int LIST_LIMIT_200 = 200;
	int LIST_LIMIT_600 = 600;
	int LIST_LIMIT_800 = 800;
	/**
	 * Timeouts and the delay are in milliseconds, as their names state.
	 */
	int TIMEOUT_MS_60000 = 60000;
	int TIMEOUT_MS_3000 = 3000;

	float SCALE_FACTOR = 10f;	
	String EMPTY_STRING = "";
	String EMPTY_VALUE = "";
	int DELAY_MS_1500 = 1500;

	String PREF_CURRENT_CITY = "pref_current_city";	
	String PREF_CLEAR_CACHE_WHEN_EXIT = "pref_clear_cache_when_exit"; 
	String PREF_NOTICE_WHEN_EXIT = "pref_notice_when_exit";
}
