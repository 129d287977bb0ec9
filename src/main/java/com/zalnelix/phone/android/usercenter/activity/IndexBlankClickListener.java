/*
 * Click handler with an empty body. A view given it becomes clickable, but tapping it has no
 * effect.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class IndexBlankClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    IndexBlankClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        return;
    }
}
