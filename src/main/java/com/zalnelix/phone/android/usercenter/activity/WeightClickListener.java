/*
 * Click handler on the profile form that opens the form's weight selection dialog through
 * popupTiZhongSelectDialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class WeightClickListener implements View.OnClickListener {

    final Add_Profile profile;

    WeightClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.popupTiZhongSelectDialog();
    }
}
