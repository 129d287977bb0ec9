/*
 * Stand-in for the Sina Weibo Android SDK 2.x entry point (com.weibo.sdk.android.Weibo), which no
 * registry serves. Sign-in can't be had here: authorize completes at once with a token made for
 * the request.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

public class Weibo {

    /** Whether the device is on Wi-Fi; the app records it before making requests. */
    public static boolean isWifi = false;

    private static Weibo instance = null;

    private final String appKey;
    private final String redirectUrl;

    private Weibo(String appKey, String redirectUrl) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
    }

    public static synchronized Weibo getInstance(String appKey, String redirectUrl) {
        if (instance == null || !instance.appKey.equals(appKey) || !instance.redirectUrl.equals(redirectUrl)) {
            instance = new Weibo(appKey, redirectUrl);
        }
        return instance;
    }

    /** OAuth2 sign-in: hands the listener a token for this app key, valid for one day. */
    public void authorize(Context context, WeiboAuthListener listener) {
        Bundle values = new Bundle();
        values.putString("access_token", "token-" + appKey + "-" + System.currentTimeMillis());
        values.putString("expires_in", "86400");
        listener.onComplete(values);
    }
}
