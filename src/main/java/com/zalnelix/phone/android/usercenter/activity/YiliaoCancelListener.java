/*
 * Negative-button handler for YiliaoDialogListener's dialog; it does nothing, so flags toggled by
 * YiliaoItemListener stay set.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class YiliaoCancelListener implements android.content.DialogInterface.OnClickListener {
	final YiliaoDialogListener owner;

	YiliaoCancelListener(YiliaoDialogListener owner) {
		this.owner = owner;
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
