/*
 * Tapping a health profile row opens Health_Profile_Detail with that row's "id" value as the "id"
 * extra, then finishes the list activity.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class HealthProfileItemClickListener implements AdapterView.OnItemClickListener {
	final Health_Profile profile;

	HealthProfileItemClickListener(Health_Profile profile) {
		this.profile = profile;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		HashMap<String, Object> map = (HashMap<String, Object>) arg0.getItemAtPosition(arg2);
		Intent intent = new Intent(profile, Health_Profile_Detail.class);
		// The cast expects the id to be stored as a String; any other type would throw
		// ClassCastException here.
		intent.putExtra("id", (String) map.get("id"));
		profile.startActivity(intent);
		profile.finish();
	}
}
