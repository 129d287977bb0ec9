/*
 * Receives the outcome of the authorization flow started by UpdateStatus4KaixinActivity. On
 * success it shows a toast and runs GetUserInfoTask with the activity's mHandler. On error it
 * forwards the error description to that handler, and both cancel callbacks only log.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.lanterel.connect.exception.KaixinAuthError;
import com.lanterel.connect.listener.AuthListener;

class AuthCallback implements AuthListener {
	final UpdateStatus4KaixinActivity activity;
	
	AuthCallback(UpdateStatus4KaixinActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onCancel() {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancelLogin");
	}

	@Override
	public void onComplete(Bundle values) {
		activity.showToast("登录成功");
		new GetUserInfoTask(activity)
				.execute(com.lanterel.connect.d
						.a(), activity.mHandler, activity);
	}

	@Override
	public void onError(KaixinAuthError error) {
		Log.i("UpdateStatus4KaixinActivity", "onAuthError");
		Message msg = Message.obtain();
		msg.obj = error.getErrorDescription();
		// what 1001 matches the case in UserInfoHandler that shows msg.obj as a short toast.
		msg.what = 1001;
		activity.mHandler.sendMessage(msg);
	}

	@Override
	public void onAuthCancel(Bundle values) {
		Log.i("UpdateStatus4KaixinActivity", "onAuthCancel");
	}

}
