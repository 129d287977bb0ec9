/*
 * Loads the next page of disease results for JBListResult in the background and appends it on the
 * UI thread. The search offset is the current item count, so each page continues where the list
 * ends. onPreExecute shows the full loading layout for the first page or the footer loading state
 * for later pages. appendDiseases then restores the load-more footer and shows the list.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;

public class DiseaseLoadMoreTask extends AsyncTask {
	final JBListResult activity;

	public DiseaseLoadMoreTask(JBListResult diseaseListResult) {
		super();
		activity = diseaseListResult;
	}

	protected ArrayList loadMoreDiseases(Void[] params) {
		// Example: with 20 rows already shown, the search starts at offset 20.
		return activity.loadingDialog.searchDiseases(activity.keyword, activity.items.size());
	}

	protected void appendDiseases(ArrayList diseases) {
		activity.showLoadMore();
		activity.setVisibilityIfNotNull(activity.loadingLayout, View.GONE);
		activity.setVisibilityIfNotNull(activity.listView, View.VISIBLE);

		if (null != diseases && diseases.size() != 0) {
			activity.items.addAll(diseases);
			activity.adapter.notifyDataSetChanged();
		} else {
			// An empty or null page shows the error layout only while no rows exist; otherwise the
			// rows already loaded stay as they are.
			if (activity.items.size() == 0) {
				activity.errorLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadMoreDiseases((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		appendDiseases((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (activity.items.size() == 0) {
			activity.loadingLayout.setVisibility(View.VISIBLE);
		} else {
			activity.showLoading();
		}
	}
}
