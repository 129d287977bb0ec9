/*
 * Click listener whose handler returns immediately. Taps on the bound view are accepted and
 * ignored.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class NoOpIndexClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    NoOpIndexClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
