/*
 * Dismisses the attached dialog on any button press; neither the which argument nor the stored
 * Home is consulted.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {

    final Home home;

    DismissDialogListener(Home home) {
        this.home = home;
    }

    @Override
	public void onClick(android.content.DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
