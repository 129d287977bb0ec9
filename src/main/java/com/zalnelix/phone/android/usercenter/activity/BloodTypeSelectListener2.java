package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

class BloodTypeSelectListener2 implements DialogInterface.OnClickListener {
    final BloodTypeClickListener3 parent;

    BloodTypeSelectListener2(BloodTypeClickListener3 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.detail.xuexing_TextView.setText(parent.detail.xuexing_arr[which]);
        parent.detail.j = which;
        dialog.dismiss();
    }
}
