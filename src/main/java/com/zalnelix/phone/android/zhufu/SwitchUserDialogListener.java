/*
 * Confirms a user switch. It closes the dialog, sets MoreActivity's showDialog to false and opens
 * the login screen with the "swtichUser" extra set to true.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;
import android.content.Intent;

class SwitchUserDialogListener implements DialogInterface.OnClickListener {
	final MoreActivity activity;
	
	SwitchUserDialogListener(MoreActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.showDialog = false;
		// The receiving screen must read this exact key spelling.
		activity.startActivity(new Intent(activity, UserLogin.class)
				.putExtra("swtichUser", true));
	}
}
