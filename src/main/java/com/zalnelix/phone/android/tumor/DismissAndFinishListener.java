/*
 * Dialog button listener that closes the dialog and then finishes the owning
 * UpdateStatus4KaixinActivity, so one press leaves the screen.
 */
package com.zalnelix.phone.android.tumor;

import android.content.DialogInterface;

class DismissAndFinishListener implements android.content.DialogInterface.OnClickListener {
    final UpdateStatus4KaixinActivity activity;

    DismissAndFinishListener(UpdateStatus4KaixinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
