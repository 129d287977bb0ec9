package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.UserLogin;

/**
 * Requires a login, then asks to confirm the delete (dialog 1); users without a stored id go to
 * login with request code 1001.
 */
class DeleteShareClickListener implements View.OnClickListener {
	final ShareDetail detail;

	DeleteShareClickListener(ShareDetail detail) {
		this.detail = detail;
	}
	@Override
	public void onClick(View v) {
		String login_userid = PrefUtils.getString(detail, "login_userid", "");	
		if(!StringUtils.hasText(login_userid, true)) {
			Intent login = new Intent(detail, UserLogin.class);
			login.putExtra("from", "ShareDetail");
			detail.startActivityForResult(login, 1001);
		} else {
			detail.showDialog(1);
		}
	}
}
