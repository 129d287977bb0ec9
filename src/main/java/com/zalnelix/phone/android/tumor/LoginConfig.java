/*
 * Singleton that names the preference keys for login state, profile fields and per-service sync
 * switches, and wraps HttpUtils2 for downloads and a form login post. Callers take the one
 * instance from getInstance and call its network methods, which return the response text.
 * postCredentials also turns a set of error codes into null.
 */
package com.zalnelix.phone.android.tumor;

import com.zalnelix.phone.android.tumor.utils.HttpUtils2;

import java.util.HashMap;

public class LoginConfig {

    /**
     * Key names only; this class stores nothing under them itself.
     */
    public static final String LOGIN_USERNAME = "login_username";
    public static final String LOGIN_PASSWORD = "login_password";
    public static final String MEDICINE_VERSION = "medicine_version";
    public static final String MEDICINE_SALT = "medicine_salt";
    public static final String USER_RANDOM_CODE = "user_random_code";

    public static final String BBDTEK_KEY = "bbdtek";
    public static final String LOGIN_DATELINE = "login_dateline";

    public static final String LOGIN_USERNICKNAME = "login_usernickname";
    public static final String LOGIN_USERAVATAR = "login_useravatar";

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static LoginConfig instance = null;

    public static LoginConfig getInstance() {
        if(instance == null) {
            instance = new LoginConfig();
        }
        return instance;
    }

    private LoginConfig() {}

    /**
     * Decodes the body with the charset named utf-8 and returns whatever HttpUtils2 gives back.
     */
    public String downloadString(String url) {
        return HttpUtils2.downloadString(url, "utf-8");

    }

    public static final String LOGIN_USER_INTRO = "login_user_intro";
    public static final String LOGIN_USER_SIGN = "login_user_sign";
    public static final String LOGIN_USER_NICKNAME = "login_user_nickname";
    public static final String LOGIN_USER_GENDER = "login_user_gender";
    public static final String LOGIN_USER_AVATAR = "login_user_avatar";
    public static final String LOGIN_USER_LOCATION = "login_user_location";
    public static final String LOGIN_USERINFO_UPDATE = "login_userinfo_update";

    public static final String NEWS_COUNT = "news_count";
    public static final String SELECT_USER = "select_user";

    public static final String LOGIN_CANCELED = "login_canceled";

    public static final String LOGIN_USERINFO="login_userinfo";
    public static final String LOGIN_USERID="login_userid";

    //同步至…偏好设置
    public static final String PREF_LAST_UPDATE = "pref_last_update";

    /**
     * One enable flag key per sync target; callers store the values.
     */
    public static final String PREF_SYNC_SINA_ENABLED = "pref_sync_sina_enabled";
    public static final String PREF_SYNC_TENC_ENABLED = "pref_sync_tenc_enabled";
    public static final String PREF_SYNC_RENR_ENABLED = "pref_sync_renr_enabled";
    public static final String PREF_SYNC_KAIX_ENABLED = "pref_sync_kaix_enabled";


    /**
     * Sends username, password and a fixed source value as form fields.
     */
    public String postCredentials(String url, String username, String password) {
        HashMap<String, String> params = new HashMap<String, String>(2);
        params.put("username", username);
        params.put("password", password);
        params.put("source", "肿瘤");
        String result = HttpUtils2.postForm(url, params);

        // A null result or the bodies -1, -2 and -4 become null, so callers test only for null;
        // any other text, such as -3 or a user record, is returned unchanged.
        if(result == null || "-1".equals(result) || "-2".equals(result) || "-4".equals(result))
            return null;
        else return result;
    }

    /**
     * Same kind of download as downloadString, but the charset choice is left to
     * HttpUtils2.downloadUtf8.
     */
    public String downloadUtf8(String url) {
        return HttpUtils2.downloadUtf8(url);
    }

}
