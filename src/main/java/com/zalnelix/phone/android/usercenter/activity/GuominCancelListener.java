/*
 * Negative-button handler for GuominDialogListener's dialog; it does nothing, so flags toggled by
 * GuominItemListener stay set.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class GuominCancelListener implements android.content.DialogInterface.OnClickListener {
	final GuominDialogListener owner;

	GuominCancelListener(GuominDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
