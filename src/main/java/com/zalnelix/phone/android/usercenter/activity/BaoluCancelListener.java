/*
 * Negative-button handler for BaoluDialogListener's dialog; it does nothing, so flags already
 * toggled by BaoluItemListener stay set.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BaoluCancelListener implements android.content.DialogInterface.OnClickListener {
	final BaoluDialogListener owner;

	BaoluCancelListener(BaoluDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
