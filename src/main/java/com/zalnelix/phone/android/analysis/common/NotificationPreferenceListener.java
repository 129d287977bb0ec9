/*
 * Turns the pull-notification service on or off when its preference changes. A true value starts
 * the service named by service_name and retitles the preference as enabled; any other value shows
 * a notice dialog, stops the service and retitles it as disabled. Returning true lets the
 * preference keep the new value.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.preference.Preference;
import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;

class NotificationPreferenceListener implements Preference.OnPreferenceChangeListener {
	final NotificationSettingsActivity activity;

	NotificationPreferenceListener(NotificationSettingsActivity settingsActivity) {
		this.activity = settingsActivity;
	}

	public boolean onPreferenceChange(Preference preference, Object newValue) {
		// newValue is read through toString, so only text equal to true, ignoring case, starts the
		// service; anything else stops it.
		if(Boolean.valueOf(newValue.toString())) {
			// setPackage limits the service intent to this app's own package.
			this.activity.startService(new Intent(this.activity.service_name).setPackage(this.activity.getPackageName()));
			Log.i(NotificationSettingsActivity.LOGTAG, "startService: " + this.activity.service_name);
			preference.setTitle(GlobalUtil.getInstance().getResid(this.activity, "string", "Pull_Notifications_Enabled"));
		}
		else {
			new AlertDialog.Builder(this.activity).setTitle("").setMessage("").setNeutralButton("", null).show();
			this.activity.stopService(new Intent(this.activity.service_name).setPackage(this.activity.getPackageName()));
			Log.i(NotificationSettingsActivity.LOGTAG, "stopService: " + this.activity.service_name);
			preference.setTitle(GlobalUtil.getInstance().getResid(this.activity, "string", "Pull_Notifications_Disabled"));
		}

		return true;
	}
}
