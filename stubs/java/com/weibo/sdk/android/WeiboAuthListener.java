/*
 * Stand-in for the Sina Weibo Android SDK 2.x sign-in callback (com.weibo.sdk.android.WeiboAuthListener).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface WeiboAuthListener {

    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onError(WeiboDialogError e);

    void onCancel();
}
