/*
 * Click handler that returns at once. Registering it makes the view clickable while taps do
 * nothing.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class IndexEmptyClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    IndexEmptyClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
