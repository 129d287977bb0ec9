/*
 * Applies the option picked in that dialog: shows it in detail.xuexing_TextView and stores its
 * index in detail.j, so the next opening preselects it, then closes the dialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class HealthProfileBloodTypeSelectListener implements DialogInterface.OnClickListener {
    final HealthProfileBloodTypeClickListener parent;

    HealthProfileBloodTypeSelectListener(HealthProfileBloodTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.detail.xuexing_TextView.setText(parent.detail.xuexing_arr[which]);
        parent.detail.j = which;
        dialog.dismiss();
    }
}
