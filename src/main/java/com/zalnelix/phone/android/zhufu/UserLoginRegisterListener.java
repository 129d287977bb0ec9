/*
 * Opens the registration screen, loaded by class name, for a result under request code 1, which
 * the QQ and Weibo listeners also use. If the class is not found, the stack trace is printed and
 * nothing starts.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * 立即注册按钮事件监听器
 * */
class UserLoginRegisterListener implements OnClickListener {
	final UserLogin login;

	UserLoginRegisterListener(UserLogin dl) {
		this.login = dl;
	}

	@Override
	public void onClick(View v) {

		// 跳转到注册页面
		Intent intent;
		try {
			intent = new Intent(this.login, Class
					.forName("com.zalnelix.phone.android.tumor.activitys.UserRegister"));
			this.login.startActivityForResult(intent, 1);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
