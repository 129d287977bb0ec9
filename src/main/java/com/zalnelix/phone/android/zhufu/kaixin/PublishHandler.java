/*
 * Handles messages posted to the activity's updateHandler. what 4 shows a success toast and closes
 * the screen; -7, -4, -3, -1, 0 and 5 all show a failure toast; any other code is ignored.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.os.Handler;
import android.os.Message;

class PublishHandler extends Handler {
	final UpdateStatus4KaixinActivity activity;
	
	PublishHandler(UpdateStatus4KaixinActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
        case 4: {
        	activity.showToast("发布成功");
        	activity.finish();
        	break;
        }
        case -7:
        case -4:
        case -3:
        case -1:
        case 0: {
        	activity.showToast("发布失败");
            break;
        }
		case 5: {
			activity.showToast("发布失败");
			break;
		}
		}
	}
}
