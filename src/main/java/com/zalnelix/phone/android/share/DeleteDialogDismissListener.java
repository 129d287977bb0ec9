/*
 * Dialog button handler that dismisses the dialog it belongs to, whichever button index is passed
 * in.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

class DeleteDialogDismissListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    DeleteDialogDismissListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
