/*
 * Handles the confirm tap on User_Identify_Third. It disables the submit view, shows the loading
 * dialog and posts message 1 to responseHandler; ThirdIdentifyHandler answers that message by
 * submitting and dismissing the dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;

/**
 * 身份认证确认单击事件
 */
class IdentifyConfirmClickListener implements View.OnClickListener {
	final User_Identify_Third activity;

	IdentifyConfirmClickListener(User_Identify_Third activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.submitView.setClickable(false);
		activity.loadingDialog.show();

		Message msg = new Message();
		msg.what = 1;
		activity.responseHandler.sendMessage(msg);

		//缓存用户选输的标签类型
		SharedPreferences.Editor editor = activity.preferencesEditor;
		// The chosen type and tumor ids are saved before the screen is left.
		editor.putString("type", activity.userType);
		editor.putString("tumors", activity.tumorIds);
		editor.commit();

		//社区返回
		if (!activity.preferences.getString("评论", "").equals("")) {
			editor.remove("评论");
			editor.commit();
			activity.finish();
		} else {
			Intent intent = new Intent(activity, Home.class);
			activity.startActivity(intent);
			activity.finish();
		}
	}
}
