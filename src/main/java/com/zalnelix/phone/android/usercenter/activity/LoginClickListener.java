/*
 * Checks the login form on click. Focus moves to the first trimmed field that StringUtil.valid
 * rejects. Only when both username and password pass is the progress dialog shown and the login
 * task posted.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

import com.zalnelix.phone.android.usercenter.utils.StringUtil;

class LoginClickListener implements View.OnClickListener {
    final UserLogin login;

    LoginClickListener(UserLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View arg0) {
        if (!StringUtil.valid(login.mLoginText.getText().toString().trim())) {
            login.mLoginText.requestFocus();
        } else if (!StringUtil.valid(login.mPasswordText.getText().toString().trim())) {
            login.mPasswordText.requestFocus();
        } else {
            login.ydDialog.show();
            // post queues loginTask on the handler's looper to run later, rather than running it
            // inside this click callback.
            login.handler.post(login.loginTask);
        }
    }
}
