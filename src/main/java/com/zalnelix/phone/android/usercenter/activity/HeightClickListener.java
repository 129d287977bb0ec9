/*
 * Click handler on the profile form that opens the form's height selection dialog through
 * popupShenGaoSelectDialog.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class HeightClickListener implements View.OnClickListener {

    final Add_Profile profile;

    HeightClickListener(Add_Profile profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(View v) {
        profile.popupShenGaoSelectDialog();
    }

}
