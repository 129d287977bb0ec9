/*
 * The polling loop run by BaseNotificationService on its own thread. On each pass, if the network
 * is up and notifications are enabled, it asks QueryUtil for a message using the app id, the last
 * message id stored in the database and the device info as JSON. A received message is recorded,
 * counted as received and shown through Notifier. The loop then sleeps for queryPeriod
 * milliseconds.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import android.util.Log;

import com.zalnelix.phone.android.analysis.common.Notifier;
import com.zalnelix.phone.android.analysis.utils.NetworkUtil;

class NotificationWorker implements Runnable {
	final BaseNotificationService service;
	
	NotificationWorker(BaseNotificationService service) {
		this.service = service;
	}
	@Override
	public void run() {
		Notifier notifier=new Notifier(service);
		
		while (true) {
			// Checked once per pass, so stopping waits until the current sleep ends.
			if (service.threadDisable) {
				break;
			}
			if (NetworkUtil.getNetStatus(service)) {
				//通知开关
				if (notifier.isNotificationEnabled()){
					service.msg = service.mQueryUtil.queryAndPostMsg(service.appId, service.db.queryMsgId(service.appId),service.mDeviceInfoUtil.toJson("NotificationService"));
					if (service.msg != null) {
						// The message id is stored before notifying, so the next query sends it as
						// the latest known id.
						service.db.addMessage(service.appId, service.msg.msg_id);
						service.mQueryUtil.addNum("recv_num", service.appId, service.msg.msg_id);								
						notifier.notify(service.msg);
					}					
				}
			}
			try {
				// If queryPeriod can't be parsed, the exception is logged and the loop runs again
				// straight away with no sleep.
				Thread.sleep(Long.parseLong(service.queryPeriod));
			} catch (InterruptedException e) {
				Log.e(BaseNotificationService.LOGTAG, e.getMessage(), e);
			} catch (Exception e) {
				Log.e(BaseNotificationService.LOGTAG, e.getMessage(), e);
			}
		}
	}
}
