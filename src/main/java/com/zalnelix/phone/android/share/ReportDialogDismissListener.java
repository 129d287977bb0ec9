/*
 * Dialog button handler for the report dialog that only dismisses the dialog, whatever button
 * index arrives.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

class ReportDialogDismissListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    ReportDialogDismissListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
