/*
 * Click handler on the profile form that opens the form's waist selection dialog through
 * popupYaoWeiSelectDialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class WaistClickListener implements View.OnClickListener {

    final Add_Profile profile;

    WaistClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.popupYaoWeiSelectDialog();
    }

}
