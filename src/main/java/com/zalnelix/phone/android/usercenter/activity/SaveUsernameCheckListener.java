/*
 * Copies the checkbox state into UserLogin.mSaveUsername. LoginRunnable reads it after a
 * successful login to keep or clear the last username.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.widget.CompoundButton;

class SaveUsernameCheckListener implements CompoundButton.OnCheckedChangeListener {
    final UserLogin login;

    SaveUsernameCheckListener(UserLogin login) {
        this.login = login;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        login.mSaveUsername = isChecked;
    }
}
