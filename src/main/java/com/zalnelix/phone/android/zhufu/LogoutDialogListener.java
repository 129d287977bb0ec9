/*
 * Logout confirmation. It removes every stored login key, including last_login_username, which the
 * failed auto-login cleanup keeps. It then closes the dialog and sets MoreActivity's showDialog
 * back to false.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

class LogoutDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	
	LogoutDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(activity);
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove("login_dateline");
		editor.remove("login_username");
		editor.remove("login_password");
		editor.remove("login_userid");
		editor.remove("login_usernickname");
		editor.remove("login_useravatar");
		editor.remove("login_userinfo");
		editor.remove("last_login_username");
		// commit writes synchronously, so the keys are already gone when the dialog closes.
		editor.commit();

		dialog.dismiss();

		activity.showDialog = false;
	}
}
