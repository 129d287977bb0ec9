/*
 * Handler for the negative button of the health-factor dialog. It does nothing, so the text view
 * keeps its last confirmed value.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoLuCancelListener implements DialogInterface.OnClickListener {
	final BaoLuClickListener parent;

	BaoLuCancelListener(BaoLuClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
