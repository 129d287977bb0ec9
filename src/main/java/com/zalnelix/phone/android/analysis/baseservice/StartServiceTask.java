/*
 * Decides, off the caller's thread, whether to start the pull-notification service. It reads the
 * autostart flag and two notification flags from pull_client_preferences, each defaulting to true.
 * When online, it refreshes the autostart and rule notification flags from QueryUtil's rule map
 * and commits both. The service is started only when both the rule flag and the user's
 * notification setting are true.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.NetworkUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.util.HashMap;

class StartServiceTask implements Runnable {
	final BaseServiceManager manager;

	StartServiceTask(BaseServiceManager manager) {
		this.manager = manager;
	}

	@Override
	public void run() {
		
		SharedPreferences sharedPrefs = manager.context.getSharedPreferences(
				"pull_client_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		boolean isAutoStartEnabled = sharedPrefs.getBoolean(
				"SETTINGS_AUTOSTART_ENABLED", true);
		// The server's rule; SETTINGS_NOTIFICATION_ENABLED is the user's switch.
		boolean isNotificationEnabled = sharedPrefs.getBoolean(
				"RULE_NOTIFICATION_ENABLED", true);
		boolean isNotificationEnabled1 = sharedPrefs.getBoolean(
				"SETTINGS_NOTIFICATION_ENABLED", true);
		// Offline, the stored values are used unchanged and nothing is written.
		if (NetworkUtil.getNetStatus(manager.context)) {
			QueryUtil ad = QueryUtil.getInstance(manager.context);
			HashMap<String, String> values = ad.getRule();
			// As with autostart, a value of "1" turns the flag off and anything else turns it on;
			// an absent key keeps the stored value.
			if (values.containsKey("\ufffd\u0631\u057f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")) {
				if (values.get("\ufffd\u0631\u057f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd").equals("1")) {
					isAutoStartEnabled = false;
				} else {
					isAutoStartEnabled = true;
				}
			}
			if (values.containsKey("\ufffd\u0631\ufffd\ufffd\ufffd\ufffd\u0377\ufffd\ufffd\ufffd")) {
				if (values.get("\ufffd\u0631\ufffd\ufffd\ufffd\ufffd\u0377\ufffd\ufffd\ufffd").equals("1")) {
					isNotificationEnabled = false;
				} else {
					isNotificationEnabled = true;
				}
			}
			// Both flags are written back on every online run, even if the rule map holds neither
			// key.
			editor.putBoolean("RULE_NOTIFICATION_ENABLED",
					isNotificationEnabled);
			editor.putBoolean("SETTINGS_AUTOSTART_ENABLED", isAutoStartEnabled);
			editor.commit();
		}
		// The autostart flag is only stored here and does not affect this decision.
		if (isNotificationEnabled && isNotificationEnabled1) {
			Log.i(BaseServiceManager.LOGTAG, "ServiceManager: startService");
			// The service is found by the action stored under SERVICE_NAME, limited to this app's
			// package.
			manager.context.startService(new Intent(sharedPrefs.getString(
					"SERVICE_NAME", "")).setPackage(manager.context.getPackageName()));
		}

	}
}
