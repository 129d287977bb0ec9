/*
 * Stand-in for the Sina Weibo Android SDK 2.x request callback (com.weibo.sdk.android.net.RequestListener).
 */
package com.weibo.sdk.android.net;

import com.weibo.sdk.android.WeiboException;

import java.io.IOException;

public interface RequestListener {

    void onComplete(String response);

    void onIOException(IOException e);

    void onError(WeiboException e);
}
