/*
 * Dialog button handler that creates and executes a new ReportTask for the detail screen, ignoring
 * which button fired.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

class ShareDetailReportListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    ShareDetailReportListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new ReportTask(detail)
                .execute();
    }

}
