/*
 * Handler callback for User_Identify_Third: on message 1 it submits and then dismisses the loading
 * dialog, and it ignores every other message.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;

/**
 * 处理第三页身份认证
 */
class ThirdIdentifyHandler implements Handler.Callback {
	final User_Identify_Third activity;
	
	ThirdIdentifyHandler(User_Identify_Third activity) {
		this.activity = activity;
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case 1:
			activity.submit();
			activity.loadingDialog.dismiss();
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well.
		return false;
	}

}
