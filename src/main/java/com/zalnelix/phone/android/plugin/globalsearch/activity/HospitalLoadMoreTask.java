/*
 * Fetches the next page of hospitals for HospitalListResult and appends it on the UI thread. The
 * query uses the name and type from activity.data, with the current item count as the offset.
 * onPreExecute shows the full loading layout for an empty list or the footer loading state
 * otherwise. appendHospitals restores the load-more footer and then updates the list, the error
 * layout and the adapter.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

public class HospitalLoadMoreTask extends AsyncTask {
	final HospitalListResult activity;

	public HospitalLoadMoreTask(HospitalListResult hospitaoListResult) {
		super();
		activity = hospitaoListResult;
	}

	protected ArrayList<HashMap<String, String>> loadMoreHospitals(
			Void[] params) {
		return activity.loadingDialog.searchHospitals((String) activity.data.get("name"), activity.items.size(), (String) activity.data.get("type"));
	}

	protected void appendHospitals(ArrayList<HashMap<String, String>> hospitals) {
		activity.showLoadMore();
		activity.setVisibilityIfNotNull(activity.loadingLayout, View.GONE);

		// The error layout hides when this page has rows or earlier rows exist, and shows only
		// when both are empty. Example: with 10 rows and an empty page, the list stays and the
		// error stays hidden.
		if (null != hospitals && hospitals.size() != 0 || activity.items.size() != 0) {
			activity.setVisibilityIfNotNull(activity.errorLayout, View.GONE);
			if (null != hospitals && hospitals.size() != 0) {
				// The list is made visible only when new rows arrive; an empty page leaves its
				// visibility unchanged.
				activity.setVisibilityIfNotNull(activity.listView, View.VISIBLE);

				activity.items.addAll(hospitals);
				activity.adapter.notifyDataSetChanged();
			}
		} else {
			activity.setVisibilityIfNotNull(activity.errorLayout, View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadMoreHospitals((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		appendHospitals((ArrayList<HashMap<String, String>>) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.items.size() == 0) {
			activity.setVisibilityIfNotNull(activity.loadingLayout, View.VISIBLE);
		} else {
			activity.showLoading();
		}
	}
}
