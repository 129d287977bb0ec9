/*
 * Dialog button handler that accepts a medicine update. It starts DownloadMedicinesTask with the
 * cached version as the base for the changes, closes the dialog, and sends an analytics event with
 * the user id.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

import com.zalnelix.phone.android.analysis.common.EventHook;

class UpdateMedicineClickListener implements DialogInterface.OnClickListener {
    final Tumor_Medicines activity;

    UpdateMedicineClickListener(Tumor_Medicines activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new DownloadMedicinesTask(activity).execute(new String[]{activity.cachedVersion});
        dialog.dismiss();
        EventHook.getInstance(activity).sendEventMsg("常用药品-更新药品",
                activity.userId, "");
    }
}
