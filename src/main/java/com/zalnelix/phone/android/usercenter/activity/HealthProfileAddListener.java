/*
 * Clicking opens the Add_Profile screen and finishes Health_Profile, so Back from the new screen
 * does not return to this list.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class HealthProfileAddListener implements View.OnClickListener {
	final Health_Profile profile;
	HealthProfileAddListener(Health_Profile profile) {
		this.profile=profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile,
				Add_Profile.class);
		profile.startActivity(intent);
		profile.finish();
	}

}
