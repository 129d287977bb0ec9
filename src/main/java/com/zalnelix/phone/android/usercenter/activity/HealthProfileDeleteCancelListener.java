/*
 * Cancel button of the profile delete dialog: it only dismisses the dialog and leaves the profile
 * and list untouched; the parent reference is kept but never read.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class HealthProfileDeleteCancelListener implements DialogInterface.OnClickListener {
	final HealthProfileItemLongClickListener parent;

	HealthProfileDeleteCancelListener(HealthProfileItemLongClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
