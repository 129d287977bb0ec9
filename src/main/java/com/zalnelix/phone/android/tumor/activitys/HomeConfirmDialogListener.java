/*
 * Runs Home.cleanupOnStop when the dialog button is pressed; it neither checks which button it was
 * nor dismisses the dialog itself.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class HomeConfirmDialogListener implements DialogInterface.OnClickListener {

    final Home home;

    HomeConfirmDialogListener(Home home) {
        this.home = home;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        home.cleanupOnStop();
	}
}
