/*
 * Stand-in for the Sina Weibo Android SDK 2.x request error (com.weibo.sdk.android.WeiboException).
 */
package com.weibo.sdk.android;

public class WeiboException extends Exception {

    public WeiboException(String message) {
        super(message);
    }
}
