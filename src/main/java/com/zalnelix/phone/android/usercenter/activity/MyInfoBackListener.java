/*
 * Back button handler on the profile screen that finishes the activity, returning to the screen
 * that started it.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class MyInfoBackListener implements View.OnClickListener {

    final Myinfo activity;

    MyInfoBackListener(Myinfo activity) { this.activity = activity; }

    @Override
    public void onClick(View v) {
        activity.finish();
    }

}
