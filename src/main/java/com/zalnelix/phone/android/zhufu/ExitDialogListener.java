/*
 * Dialog button handler that ends the app through MainTabActivity.exit, whichever button index was
 * pressed.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {
	final MainTabActivity activity;

	ExitDialogListener(MainTabActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		activity.exit();
	}
}
