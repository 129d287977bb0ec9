/*
 * Loads the user's cared-for people in the background and hands them to the Add_Profile screen. A
 * non-null list hides the loading and error layouts and replaces profile.data. A null reply hides
 * only the loading layout and shows a toast saying no cared-for person has been added yet.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

class CarePeopleLoadTask extends
		AsyncTask<String, Void, ArrayList<Map<String, String>>> {
	final Add_Profile profile;

	CarePeopleLoadTask(final Add_Profile profile) {
		this.profile = profile;
	}

	protected ArrayList<Map<String, String>> fetchCarePeople(String... params) {
		ArrayList<Map<String, String>> list = profile.centerRequset
				.getMyCarePeople(profile.user_id);
		return list;
	}

	protected void showCarePeople(ArrayList<Map<String, String>> list) {
		if (list != null) {
			profile.loading_layout.setVisibility(View.GONE);
			profile.request_error_layout.setVisibility(View.GONE);
			profile.data = list;
		} else {
			profile.loading_layout.setVisibility(View.GONE);
			Toast.makeText(profile, "您还没添加关心人", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected ArrayList<Map<String, String>> doInBackground(String... params) {
		return fetchCarePeople(params);
	}

	@Override
	protected void onPostExecute(ArrayList<Map<String, String>> profiles) {
		showCarePeople(profiles);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

}
