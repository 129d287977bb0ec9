/*
 * Posts a new LoginPostRunnable, holding this listener, to the login screen's handler on every
 * click of the bound view.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class LoginPostClickListener implements View.OnClickListener {
    final UserLogin login;

    LoginPostClickListener(UserLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
        login.handler.post(new LoginPostRunnable(this));

    }
}
