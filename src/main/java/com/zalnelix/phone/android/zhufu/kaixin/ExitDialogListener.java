/*
 * Dismisses the dialog and then finishes the activity, so confirming the Back prompt throws away
 * the unsent text and leaves the screen.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final UpdateStatus4KaixinActivity activity;
	
	ExitDialogListener(UpdateStatus4KaixinActivity activity) {
		this.activity=activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
