/*
 * Stand-in for the Sina Weibo Android SDK 2.x sign-in dialog error (com.weibo.sdk.android.WeiboDialogError).
 */
package com.weibo.sdk.android;

public class WeiboDialogError extends Throwable {

    public WeiboDialogError(String message) {
        super(message);
    }
}
