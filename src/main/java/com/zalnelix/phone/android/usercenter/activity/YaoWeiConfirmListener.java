/*
 * Confirms the waist dialog on Add_Profile, writing lowestYaoWei plus 厘米 into yaowei_TextView and
 * copying it into nu_yaowei; 80 shows "80厘米".
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.DialogInterface;

/**
 * 腰围选择确认按钮监听类
 *
 *
 */
class YaoWeiConfirmListener implements DialogInterface.OnClickListener {

    final Add_Profile profile;

    YaoWeiConfirmListener(Add_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        profile.yaowei_TextView.setText(profile.lowestYaoWei + "厘米");
        profile.nu_yaowei = profile.lowestYaoWei;

    }

}
