/*
 * Click handler bound to the login screen; tapping it performs no action, since onClick is empty.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class QqLoginClickListener implements View.OnClickListener {

    final UserLogin login;

    QqLoginClickListener(UserLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
    }

}
