/*
 * Shows detail.yydDialog first, then queues a message with what set to 1 for detail.mHandler,
 * which decides what follows.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.Message;
import android.view.View;

class ShowDialogClickListener implements View.OnClickListener {
	final Health_Profile_Detail detail;

	ShowDialogClickListener(Health_Profile_Detail detail) {
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		// 弹出对话框，然后向handler发送一个消息
		detail.yydDialog.show();
		Message message = new Message();
		message.what = 1;
		detail.mHandler.sendMessage(message);
	}
}
