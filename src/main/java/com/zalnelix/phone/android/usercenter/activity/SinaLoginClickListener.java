/*
 * Click handler bound to the login screen; tapping it performs no action, since onClick is empty.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class SinaLoginClickListener implements View.OnClickListener {

    final UserLogin login;

    SinaLoginClickListener(UserLogin login) {
        this.login = login;
    }

    @Override
    public void onClick(View v) {
    }

}
