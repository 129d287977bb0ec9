/*
 * Cancel handler for the surgery delete prompt. It only dismisses the dialog, leaving the row and
 * the pending deletions unchanged.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class DeleteSurgeryCancelListener implements DialogInterface.OnClickListener {
	final DeleteSurgeryClickListener parent;

	DeleteSurgeryCancelListener(DeleteSurgeryClickListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
