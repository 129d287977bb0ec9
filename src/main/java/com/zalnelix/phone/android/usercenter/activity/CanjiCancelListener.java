/*
 * Negative-button handler for CanjiDialog's dialog; it does nothing, so flags toggled by
 * CanjiItemListener stay set.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class CanjiCancelListener implements android.content.DialogInterface.OnClickListener {
	final CanjiDialog owner;

	CanjiCancelListener(CanjiDialog owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
