/*
 * Validates the registration form in order: username, password, confirmation, matching passwords,
 * then email. It stops at the first failure with a toast and focus on a field. Only when all
 * checks pass does it show a sending notice and post registerTask to the app handler.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

import com.zalnelix.phone.android.util.StringUtils;

class RegisterClickListener implements View.OnClickListener {
	final UserRegister register;
	
	RegisterClickListener(final UserRegister register) {
		this.register = register;
	}

	public void onClick(View v) {
		// Every value is trimmed, so whitespace-only input counts as empty, and passwords are
		// compared after trimming.
		if (!StringUtils.isNotEmpty(register.mLoginText.getText().toString().trim())) {
			register.mLoginText.requestFocus();
			register.showToast("请输入用户名");
			return;
		}

		String pwd = register.mPasswordText.getText().toString().trim();

		if (!StringUtils.isNotEmpty(pwd)) {
			register.mPasswordText.requestFocus();
			register.showToast("请输入密码");
			return;
		}

		String pwdCfm = register.mPasswordCfmText.getText().toString().trim();

		if (!StringUtils.isNotEmpty(pwdCfm)) {
			register.mPasswordText.requestFocus();
			register.showToast("请再输入一次密码");
			return;
		}

		if (!pwd.equals(pwdCfm)) {
			register.mPasswordText.requestFocus();
			register.showToast("两次输入的密码不一致，请确认");
			return;
		}

		if (!StringUtils.isNotEmpty(register.mEmailText.getText().toString().trim())) {
			register.mEmailText.requestFocus();
			register.showToast("请输入E-mail");
			return;
		}

		// The notice is posted before the registration runnable, which then runs through mApp's
		// handler rather than inside this click.
		register.mApp.postTask(register.getString(R.string.share_tip_data_sendding), 0);
		register.mApp.getHandler().post(register.registerTask);
	}
}
