/*
 * Validates and sends a new feedback entry from SendFeedback. It disables the submit button, then
 * either rejects empty text or text longer than 140 characters with a toast and re-enables the
 * button, or builds a newFeedback FeedbackMessageRequest with device and user info and starts
 * SubmitFeedbackTask.
 */
package com.zalnelix.phone.android.analysis.common;

import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.bean.DeviceInfo;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;

class SubmitFeedbackListener implements View.OnClickListener {
	final SendFeedback feedback;

	SubmitFeedbackListener(SendFeedback sendFeedback) {
		this.feedback = sendFeedback;
	}

	public void onClick(View view) {
		// Disabling the button first blocks double submissions, so each rejection path must
		// re-enable it.
		this.feedback.umeng_fb_submit.setClickable(false);
		if(this.feedback.umeng_fb_content.getText().toString().equals("")) {
			Toast.makeText(this.feedback, "", Toast.LENGTH_SHORT).show();
			this.feedback.umeng_fb_submit.setClickable(true);
		}
		else if(this.feedback.umeng_fb_content.getText().toString().length() > 140) {
			Toast.makeText(this.feedback, "", Toast.LENGTH_SHORT).show();
			this.feedback.umeng_fb_submit.setClickable(true);
		}
		else {
			this.feedback.msg = new FeedbackMessageRequest();
			DeviceInfo deviceInfo = DeviceInfoUtil.getInstance(this.feedback).getDeviceInfo(SendFeedback.LOGTAG);
			this.feedback.msg.deviceInfo = deviceInfo;
			this.feedback.msg.msgType = "newFeedback";
			this.feedback.msg.msgContent = this.feedback.umeng_fb_content.getText().toString();
			this.feedback.msg.deviceUid = deviceInfo.uid;
			// userInfo is not created here, so FeedbackMessageRequest must provide a non-null one.
			// age and gender come from the spinner listeners and are empty strings for position 0.
			this.feedback.msg.userInfo.age = this.feedback.age;
			this.feedback.msg.userInfo.gender = this.feedback.gender;
			new SubmitFeedbackTask(this.feedback).execute(new String[0]);
		}
	}
}
