/*
 * Dialog button handler that closes the dialog and shows the medicines already stored locally by
 * starting LoadLocalMedicinesTask, without downloading anything.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class ConfirmLoadLocalClickListener implements DialogInterface.OnClickListener {
    final Tumor_Medicines activity;
    
    ConfirmLoadLocalClickListener(Tumor_Medicines activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        new LoadLocalMedicinesTask(activity).execute(new String[0]);
    }
    
}
