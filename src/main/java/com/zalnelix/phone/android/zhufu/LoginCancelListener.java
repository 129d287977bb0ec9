/*
 * Cancels the login screen. It stores "login_canceled" = true in preferences, then closes
 * UserLogin with RESULT_CANCELED.
 */
package com.zalnelix.phone.android.zhufu;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.util.PrefUtils;

class LoginCancelListener implements OnClickListener {

    final UserLogin userLogin;

    /**
     * Constructor.
     *
     * @param login
     */
    LoginCancelListener(UserLogin login) {
        this.userLogin = login;
    }

    @Override
    public void onClick(View v) {
        // The flag is written before finish(), so code that runs after the screen returns can
        // already read it.
        PrefUtils.putValue(userLogin, "login_canceled",
                true);
        userLogin.setResult(Activity.RESULT_CANCELED);
        userLogin.finish();
    }

}
