/*
 * Moves from the Add_Profile screen to Health_Profile. It finishes Add_Profile right after
 * starting the new screen, so Add_Profile leaves the back stack.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class OpenHealthProfileListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(profile, Health_Profile.class);
        profile.startActivity(intent);
        profile.finish();
    }

    OpenHealthProfileListener(Add_Profile profile) {
        this.profile = profile;
    }

    final Add_Profile profile;

}
