/*
 * Dialog button handler that dismisses the dialog it is attached to, regardless of the button
 * clicked.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    DialogDismissListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
