/*
 * Dispatches clicks on MoreActivity's rows by comparing the clicked view with each row field. Each
 * row opens a screen, a dialog, the feedback SDK or a notification.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.FeedbackService;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;

class MoreClickListener implements View.OnClickListener {
	final MoreActivity activity;
	
	MoreClickListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		if (v == activity.userMgr) {
			// With no stored user id, the login screen opens. Otherwise dialog 1 is shown and
			// showDialog is set, which LogoutDialogListener and SwitchUserDialogListener set back
			// to false.
			if (!StringUtils.isNotEmpty(PrefUtils.getString(activity, "login_userid", ""))) {
				activity.startActivity(new Intent(activity, UserLogin.class));
			} else {
				activity.showDialog(1);
				activity.showDialog = true;
			}
		} else if (v == activity.userSettings) {
			activity.startActivity(new Intent(activity, Settings.class));
		} else if (v == activity.userFeedback) {
			FeedbackService.openFeedbackSDK(activity);
		} else if (v == activity.versionCheck) {
			// The version check here only shows a notification text.
			activity.showNotification("检测新版本");
		} else if (v == activity.aboutus) {
			activity.startActivity(new Intent(activity, AboutUs.class));
		} else if (v == activity.appRecommend) {
			// 应用推荐：无操作
		} else if (v == activity.invitation) {
			// Dialog 2 is shown without touching the showDialog flag.
			activity.showDialog(2);
		}
	}
}
