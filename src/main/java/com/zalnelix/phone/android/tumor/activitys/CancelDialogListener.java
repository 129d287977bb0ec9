/*
 * Dismisses the dialog it is attached to whatever button was pressed; the Home reference passed in
 * is only stored.
 */
package com.zalnelix.phone.android.tumor.activitys;

class CancelDialogListener implements android.content.DialogInterface.OnClickListener {

    final Home home;

    CancelDialogListener(Home home) {
        this.home = home;
    }

    @Override
	public void onClick(android.content.DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
