/*
 * Saves, reads and clears a Sina Weibo OAuth2 access token in a private preferences file named by
 * PREFERENCES_NAME. Only the token string and its expiry time are kept. readAccessToken always
 * builds a new token object from stored values or defaults.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.weibo.sdk.android.Oauth2AccessToken;

/**
 * Keeps the Sina Weibo access token between runs, in its own preferences file.
 */
public class SessionManager {
	private static final String PREFERENCES_NAME = "com_weibo_sdk_android";

	public static void saveAccessToken(Context context, Oauth2AccessToken token) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit();
		// Only these two values persist; any other token fields are lost.
		editor.putString("token", token.getToken());
		editor.putLong("expiresTime", token.getExpiresTime());
		// commit writes synchronously; its boolean result is ignored.
		editor.commit();
	}

	/** The stored token; an empty, invalid one when none is stored. */
	public static Oauth2AccessToken readAccessToken(Context context) {
		SharedPreferences pref = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
		Oauth2AccessToken token = new Oauth2AccessToken();
		token.setToken(pref.getString("token", ""));
		// The expiry read back is the stored value, or 0 when none is stored.
		token.setExpiresTime(pref.getLong("expiresTime", 0));
		return token;
	}

	public static void clear(Context context) {
		// Clears every key in this preferences file, which also holds nothing but the token data.
		context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
