/*
 * Opens the Health_Profile activity from the user-center index when the bound view is clicked,
 * using an intent that carries no extras.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class HealthProfileClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    HealthProfileClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(index, Health_Profile.class);
        index.startActivity(intent);

    }
}
