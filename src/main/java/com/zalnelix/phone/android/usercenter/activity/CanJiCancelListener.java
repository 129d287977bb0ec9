/*
 * Handler for the negative button of the disease dialog. It does nothing, so the text view keeps
 * its last confirmed value.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanJiCancelListener implements DialogInterface.OnClickListener {
	final CanJiClickListener parent;

	CanJiCancelListener(CanJiClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
