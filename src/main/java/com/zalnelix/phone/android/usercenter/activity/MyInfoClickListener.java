/*
 * Opens the Myinfo activity from the user-center index whenever the bound view is clicked, with no
 * extras added to the intent.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class MyInfoClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    MyInfoClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(index, Myinfo.class);
        index.startActivity(intent);

    }
}
