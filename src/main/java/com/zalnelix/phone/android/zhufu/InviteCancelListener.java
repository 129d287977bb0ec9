/*
 * Cancel button of the email prompt built by InviteDialogListener; pressing it just closes that
 * prompt.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;

class InviteCancelListener implements DialogInterface.OnClickListener {
	final InviteDialogListener parent;
	
	InviteCancelListener(InviteDialogListener parent) {
		this.parent = parent;
	}

	public void onClick(DialogInterface d, int w) {
		d.dismiss();
	}
}
