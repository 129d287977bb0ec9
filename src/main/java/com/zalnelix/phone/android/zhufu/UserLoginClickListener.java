/*
 * Validates the login form on tap. An account or password that is empty after trimming gets focus,
 * checked in that order. Only when both have text is the UserLogin activity itself posted as a
 * Runnable to mApp's handler.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.util.StringUtils;

/**
 * 登录按钮事件监听器
 * */
class UserLoginClickListener implements OnClickListener {
	final UserLogin login;

	UserLoginClickListener(UserLogin dl) {
		this.login = dl;
	}

	@Override
	public void onClick(View v) {
		if (!StringUtils.isNotEmpty(this.login.mLoginText.getText().toString().trim()))
			this.login.mLoginText.requestFocus();
		else if (!StringUtils.isNotEmpty(this.login.mPasswordText.getText().toString().trim()))
			this.login.mPasswordText.requestFocus();
		else {
			this.login.mApp.getHandler().post(this.login);
		}
	}
}
