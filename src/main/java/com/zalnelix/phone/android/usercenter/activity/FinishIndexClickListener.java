/*
 * Closes the UserCenterIndex screen when the bound view is clicked.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class FinishIndexClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    FinishIndexClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        index.finish();
    }
}
