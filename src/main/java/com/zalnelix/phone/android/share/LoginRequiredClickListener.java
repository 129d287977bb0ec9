package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.UserLogin;

/**
 * Sends users without a stored login id to the login screen with request code 1001, otherwise
 * likes the share (LikeTask).
 */
class LoginRequiredClickListener implements View.OnClickListener {
	final ShareDetail detail;

	LoginRequiredClickListener(ShareDetail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		String login_userid = PrefUtils.getString(detail, "login_userid", "");	
		// A blank or whitespace-only id counts as logged out.
		if(!StringUtils.hasText(login_userid, true)) {
			Intent login = new Intent(detail, UserLogin.class);
			login.putExtra("from", "ShareDetail");
			detail.startActivityForResult(login, 1001);
		} else {
			new LikeTask(detail).execute(new Void[0]);
		}
	}
}
