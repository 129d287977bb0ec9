/*
 * Handles the Weibo authorization dialog result for SharesinaActivity. On completion it builds an
 * Oauth2AccessToken from access_token and expires_in and puts it in the static
 * SharesinaActivity.accessToken. Only if the session is valid does it save the token through
 * SessionManager, update the account label and set authorized. Errors, cancel and exceptions only
 * show a toast.
 */
package com.zalnelix.phone.android.tumor;

import android.os.Bundle;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.SessionManager;
import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.WeiboAuthListener;
import com.weibo.sdk.android.WeiboDialogError;
import com.weibo.sdk.android.WeiboException;

class SharesinaAuthListener implements WeiboAuthListener {
    SharesinaAuthListener(SharesinaActivity activity) {
		this.activity = activity;
	}

	final SharesinaActivity activity;
	@Override
    public void onComplete(Bundle values) {
        String token = values.getString("access_token");
        String expires_in = values.getString("expires_in");
        // The static field takes the new token before the validity check; only saving it and the
        // UI update depend on isSessionValid.
        SharesinaActivity.accessToken=new Oauth2AccessToken(token, expires_in);
        if (SharesinaActivity.accessToken.isSessionValid()) {
            SessionManager.saveAccessToken(activity,SharesinaActivity.accessToken);
            Toast.makeText(activity, "认证成功", Toast.LENGTH_SHORT).show();
            activity.accountView.setText("当前账号：已认证");
            activity.authorized=true;
        }
    }

    @Override
    public void onError(WeiboDialogError e) {
        Toast.makeText(activity.getApplicationContext(), "Auth error : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

	@Override
	public void onCancel() {
        Toast.makeText(activity.getApplicationContext(), "Auth cancel", Toast.LENGTH_LONG).show();

	}

	@Override
	public void onWeiboException(WeiboException e) {
        Toast.makeText(activity.getApplicationContext(), "Auth exception : " + e.getMessage(), Toast.LENGTH_LONG).show();
	}

}
