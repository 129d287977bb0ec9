/*
 * Opens the registration screen from the login listener's activity with request code 1, so the
 * login screen receives the result.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;

class LoginPostRunnable implements Runnable {
    final LoginPostClickListener listener;

    LoginPostRunnable(LoginPostClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Intent intent = new Intent(listener.login, UserRegister.class);
        listener.login.startActivityForResult(intent, 1);
    }
}
