/*
 * Dialog button handler that starts a new ReportTask for the detail screen on any button click.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

class ShareDetailReportConfirmListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    ShareDetailReportConfirmListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ReportTask(detail).execute();
    }

}
