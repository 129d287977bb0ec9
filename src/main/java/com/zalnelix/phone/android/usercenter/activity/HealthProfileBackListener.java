/*
 * Clicking the bound view only finishes the Health_Profile activity.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.view.View;

class HealthProfileBackListener implements View.OnClickListener {
	final Health_Profile profile;
	HealthProfileBackListener(Health_Profile profile) {
		this.profile=profile;
	}

	@Override
	public void onClick(View v) {
		profile.finish();
	}

}
