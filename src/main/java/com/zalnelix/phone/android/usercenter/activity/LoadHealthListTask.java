/*
 * Fetches the health profile list from profile.url in the background and appends it to typedata.
 * On success the empty layout and the loading view are hidden and the adapter is refreshed. On a
 * null result the loading view is hidden, the empty layout is shown and the list is hidden.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

class LoadHealthListTask extends AsyncTask<String, Void, ArrayList> {
	final Health_Profile profile;
	LoadHealthListTask(Health_Profile profile) {
		this.profile=profile;
	}

	@Override
	protected ArrayList doInBackground(String... arg0) {
		return loadHealthList(arg0);
	}

	protected ArrayList loadHealthList(String... arg0) {
		return profile.centerRequset.Health_List(profile.url);
	}

	@Override
	protected void onPostExecute(ArrayList result) {
		onLoadFinished(result);
	}

	protected void onLoadFinished(ArrayList result) {
		if (result != null) {
			profile.linearlayout.setVisibility(View.GONE);
			profile.typedata.addAll(result);
			profile.adapter.notifyDataSetChanged();
			profile.loading.setVisibility(View.GONE);
		} else {
			profile.loading.setVisibility(View.GONE);
			profile.linearlayout.setVisibility(View.VISIBLE);
			profile.list.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
