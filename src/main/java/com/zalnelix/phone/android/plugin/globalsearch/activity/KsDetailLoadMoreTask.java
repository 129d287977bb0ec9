/*
 * Loads the next page of doctors for a KsDetail department, using data's "id" and the item count
 * as the offset. isLoading is raised in onPreExecute and lowered in appendDaifu, so
 * KsDetailScrollListener starts no second load in between. The footer's loading row is shown
 * before the request and hidden after it.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.ArrayList;
import java.util.HashMap;

public class KsDetailLoadMoreTask extends AsyncTask {
	final KsDetail activity;

	public KsDetailLoadMoreTask(KsDetail kdResult) {
		super();
		activity = kdResult;
	}

	protected ArrayList<HashMap<String, String>> loadMoreDaifu(Void[] params) {
		return activity.loadingDialog.queryDoctorsByDepartment((String) activity.data.get("id"), activity.items.size());
	}

	protected void appendDaifu(ArrayList<HashMap<String, String>> daifu) {
		activity.footerView.findViewById(R.id.loading_linearLayout).setVisibility(View.GONE);
		if (null != daifu && daifu.size() != 0) {
			activity.items.addAll(daifu);
			activity.adapter.notifyDataSetChanged();
		}
		// isLoading is cleared even after an empty or null page, so a later scroll to the end
		// tries again.
		activity.isLoading = false;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadMoreDaifu((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		appendDaifu((ArrayList<HashMap<String, String>>) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.isLoading = true;
		activity.footerView.findViewById(R.id.loading_linearLayout).setVisibility(View.VISIBLE);
	}
}
