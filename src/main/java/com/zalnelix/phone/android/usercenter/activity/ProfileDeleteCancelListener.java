/*
 * Cancel button of the profile delete prompt. It only closes the dialog, so the profile and screen
 * stay as they were.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class ProfileDeleteCancelListener implements DialogInterface.OnClickListener {
	final ProfileDeleteClickListener parent;

	ProfileDeleteCancelListener(ProfileDeleteClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
