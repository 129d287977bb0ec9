/*
 * Fetches extra summary rows for Breast_Cancer in the background, then on the UI thread appends
 * them to summaryItems and refreshes summaryAdapter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import java.util.ArrayList;
import android.view.View;

class LoadMoreTask extends AsyncTask {
	final Breast_Cancer activity;
	
	protected ArrayList loadMoreItems(String... params) {
		// The URL is sheetBaseUrl followed by the fifth tab title, so tabTitles must hold at least
		// five entries, as filled by LoadListTask.
		return activity.dataManager.getTnmChildOptions5((new StringBuilder(String.valueOf(activity.sheetBaseUrl))).append(activity.tabTitles[4]).toString());
	}

	protected void onItemsLoaded(ArrayList result) {
		if (result != null) {
			activity.summaryItems.addAll(result);
			activity.summaryAdapter.notifyDataSetChanged();
		} else {
			// On a failed load the spinner is hidden and the
			// error view is shown.
			activity.loadingLayout.setVisibility(View.GONE);
			activity.errorLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Object doInBackground(Object p[]) {
		return loadMoreItems((String[])p);
	}

	@Override
	protected void onPostExecute(Object result) {
		onItemsLoaded((ArrayList)result);
	}
	
	LoadMoreTask(Breast_Cancer activity) {
		super();
		this.activity = activity;
	}
}
