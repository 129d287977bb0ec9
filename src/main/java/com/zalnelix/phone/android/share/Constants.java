/*
 * Holds constants shared by the share module: request codes for activity results, preference keys
 * for login state, notification and sync switches, time formats, paging sizes, location timing and
 * image size limits.
 */
package com.zalnelix.phone.android.share;

public interface Constants {
	/**
	 * Multiplier between degree coordinates and their integer form, e.g. 39.9 × 1000000 =
	 * 39900000.
	 */
	int SCALE = 1000000;//高德坐标比例
	/**
	 * Request codes must stay distinct so results can be told apart; the 100x and 300x groups do
	 * not overlap.
	 */
	int REQ_LOGIN= 1001;//登录请求码
	int REQ_EMO= 1002;//表情请求码
	int REQ_SELFANS = 1003;//关注和粉丝
	int REQ_SELUSER = 1004;//查找联系人
	int REQ_MODIFYINFO = 3005;//修改信息
	int REQ_SELECTREGION = 3006;//选择地区
	int BACK_CLICK_INTERVAL = 1500;
	String PREF_LOGIN_USERID = "login_userid";
	String PREF_LOGIN_USERNAME = "login_username";
	String PREF_LOGIN_USERNICKNAME = "login_usernickname";
	String PREF_LOGIN_PASSWORD = "login_password";
	String PREF_LOGIN_USERAVATAR = "login_useravatar";
	String PREF_LOGIN_DATELINE = "login_dateline";//登录时间
	String PREF_LOGIN_USERINFO = "login_userinfo";//个人资料
	String PREF_NOTICE_WHEN_EXIT = "pref_notice_when_exit";
	String AVATAR_DEFAULT = "http://avatar.example/image/application/defaulthead/48px.jpg";
	String PREF_LOGIN_CANCELED = "login_canceled";
	String PREF_LOGIN_USERINFO_UPDATE = "login_userinfo_update";
	String PREF_LOGIN_USER_AVATAR = "login_user_avatar" ;
	String PREF_LOGIN_USER_NICKNAME = "login_user_nickname" ;
	String PREF_LOGIN_USER_GENDER = "login_user_gender" ;
	String PREF_LOGIN_USER_LOCATION = "login_user_location" ;
	String PREF_LOGIN_USER_SIGN = "login_user_sign" ;
	String PREF_LOGIN_USER_INTRO = "login_user_intro" ;
	String PREF_CURRENT_CITY = "pref_current_city";//当前城市
	String PREF_SELECT_USER = "select_user";
	/**
	 * Date patterns; TIMEFORMAT_SHORT uses a two-digit year and drops the seconds.
	 */
	String TIMEFORMAT_FULL = "yyyy-MM-dd HH:mm:ss";
	String TIMEFORMAT_SHORT = "yy-MM-dd HH:mm";
	String APP_ID = "26";
	String ENCODING = "UTF-8";
	String LOCATION_UNKNOWN = "未知位置";
	String NO_SIGNATURE = "无";
	String PREF_LAST_UPDATE = "pref_last_update";//上次自动更新时间
	String PREF_AUTO_LOADMORE = "pref_auto_loadmore" ;
	String PREF_CLEAR_CACHE_WHEN_EXIT = "pref_clear_cache_when_exit";
	String PREF_NOTIFICATION_FAN_ENABLED = "pref_notification_fan_enabled";
	String PREF_NOTIFICATION_CMT_ENABLED = "pref_notification_cmt_enabled";
	String PREF_NOTIFICATION_AT_ENABLED = "pref_notification_at_enabled";
	String PREF_NOTIFICATION_CAT_ENABLED = "pref_notification_cat_enabled";
	String PREF_NOTIFICATION_PM_ENABLED = "pref_notification_pm_enabled";
	String PREF_NOTIFICATION_ENABLED = "pref_notification_enabled";
	String PREF_NOTIFICATION_SOUND_ENABLED = "pref_notification_sound_enabled";
	String PREF_SYNC_SINA_ENABLED = "pref_sync_sina_enabled";
	String PREF_SYNC_RENR_ENABLED = "pref_sync_renr_enabled";
	String PREF_SYNC_KAIX_ENABLED = "pref_sync_kaix_enabled";
	String PREF_SYNC_TENC_ENABLED = "pref_sync_tenc_enabled";
	String PREF_NOTICE_UPDATE_ONLYINWIFI = "pref_notice_update_onlyinwifi";
	float LOCATION_DISTANCE_CHANGED = 10;
	/**
	 * Three days in milliseconds: 1000*60*60*24*3 = 259200000; the L suffix makes the product a
	 * long.
	 */
	long LOGIN_EXPIRE=1000L*60*60*24*3;
	/**
	 * One minute in milliseconds; LocationTimeoutRunnable reposts itself at this delay while no
	 * location is known.
	 */
	int LOCATION_TIMEOUT=1000 * 60;	
	int LOCATION_INTERVAL = 1000*3;//定位更新间隔
	int PAGE_MAX=500;//列表最大页数
	/**
	 * NearbyUsersLoadTask requests this many rows and treats a page whose size is a multiple of it
	 * as having more.
	 */
	int PAGE_SIZE=20;//列表每页大小
	/**
	 * ShareItemAdapter applies these as the layout size of list thumbnails.
	 */
	int IMAGE_MAX_WIDTH=200;//最大宽度
	int IMAGE_MAX_HEIGHT=120;//最大高度
	int IMAGE_DETAIL_MAX_WIDTH=800;//缩放后最大宽度
	int IMAGE_DETAIL_MAX_HEIGHT=600;//缩放后最大高度
}
