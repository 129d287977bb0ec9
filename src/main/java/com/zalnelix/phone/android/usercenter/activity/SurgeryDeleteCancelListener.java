/*
 * Cancel button of the surgery delete prompt. It only closes the dialog, so the row and detail.arr
 * stay unchanged.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class SurgeryDeleteCancelListener implements DialogInterface.OnClickListener {
	final SurgeryDeleteClickListener parent;

	SurgeryDeleteCancelListener(SurgeryDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
