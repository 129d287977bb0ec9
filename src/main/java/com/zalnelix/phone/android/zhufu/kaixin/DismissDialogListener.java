/*
 * Closes the dialog and does nothing else; the activity uses it as the cancel button of its
 * discard-on-Back prompt.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final UpdateStatus4KaixinActivity activity;
	
	DismissDialogListener(UpdateStatus4KaixinActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
