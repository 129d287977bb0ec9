/*
 * Loads tab titles for Breast_Cancer in the background from activity.primaryUrl. Back on the UI
 * thread, it fills tabTitles and tabCount from each item's "name" and builds the views, or shows
 * the error layout when the result is null.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.HashMap;
import android.view.View;

class LoadListTask extends AsyncTask {
	final Breast_Cancer activity;

	protected ArrayList fetchList(String... params) {
		return activity.dataManager.getTnmOptions(activity.primaryUrl);
	}

	protected void onListLoaded(ArrayList result) {
		if (result != null) {
			activity.tabTitles = new String[result.size()];
			activity.tabCount = result.size();
			for (int i = 0; i < result.size(); i++) {
				HashMap item = (HashMap)result.get(i);
				activity.tabTitles[i] = (String)item.get("name");
			}
			activity.initViews();
		} else {
			activity.loadingLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object p[]) {
		// The cast requires execute to be given a String array object; fetchList then ignores the
		// params.
		return fetchList((String[])p);
	}

	@Override
	protected void onPostExecute(Object result) {
		onListLoaded((ArrayList)result);
	}

	LoadListTask(Breast_Cancer activity) {
		super();
		this.activity = activity;

	}
}
