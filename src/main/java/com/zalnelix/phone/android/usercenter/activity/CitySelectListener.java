/*
 * Opens the city selector from the profile screen, passing the current city text under
 * "city_selected". Request code 3 tags the result that comes back to the profile.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

class CitySelectListener implements View.OnClickListener {
	final Add_Profile profile;

	CitySelectListener(final Add_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(profile,
				CitySelector.class);
		intent.putExtra("city_selected",
				profile.city_TextView.getText());
		profile.startActivityForResult(intent, 3);

	}

}
