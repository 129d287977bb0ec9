/*
 * Handles messages posted to the activity's mHandler by AuthCallback and GetUserInfoTask. It
 * updates the account label and shows toasts for errors.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UserInfoHandler extends Handler  {
	final UpdateStatus4KaixinActivity activity;

	UserInfoHandler(UpdateStatus4KaixinActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3: {
			// what 3 carries the user name in msg.obj. The name is shown as the current account
			// and passed to the session object through a(username) and then b(activity).
			activity.username = (String) msg.obj;
			activity.tvNickname.setText("当前账号："
					+ activity.username);
			com.lanterel.connect.d session = com.lanterel.connect.d
					.a();
			session.a(activity.username);
			session.b(activity);

			break;
		}
		case 1001: {
			Toast.makeText(activity, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		}
		// Each of these failure codes resets the label to unknown and shows a toast.
		case -7:
		case -4:
		case -3:
		case -1:
		case 0: {
			activity.tvNickname.setText("当前账号：未知");
			activity.showToast("获取用户信息失败");
			break;
		}
		}
	}
}
