/*
 * Opens a single-choice dialog listing detail.xuexing_arr, preselecting the entry equal to the
 * text now shown, and passes the pick to HealthProfileBloodTypeSelectListener.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.AlertDialog;
import android.view.View;

class HealthProfileBloodTypeClickListener implements View.OnClickListener {
    final Health_Profile_Detail detail;

    HealthProfileBloodTypeClickListener(Health_Profile_Detail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // If nothing matches the shown text, detail.j keeps its earlier value; with duplicate
        // entries the last match wins.
        for (int i = 0; i < detail.xuexing_arr.length; i++) {
            if (detail.xuexing_TextView.getText().toString().equals(detail.xuexing_arr[i])) {
                detail.j = i;
            }
        }
        new AlertDialog.Builder(detail).setTitle("请选择您的血型")
                .setSingleChoiceItems(detail.xuexing_arr, detail.j, new HealthProfileBloodTypeSelectListener(this))
                .setNegativeButton("取消", null).show();
    }
}
