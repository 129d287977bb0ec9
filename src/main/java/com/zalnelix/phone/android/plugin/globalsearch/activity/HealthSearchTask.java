/*
 * Fetches a page of health articles for HealthSearchResult and appends it to the shared items
 * list. The query name comes from activity.data. The category is the literal "search" when data's
 * "type" is "search", and activity.type otherwise. Paging uses items.size() as the offset, and
 * hasMore records whether the last page returned anything. onPreExecute and showResults toggle the
 * loading layout, the footer and the list.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.os.AsyncTask;
import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;

import java.util.ArrayList;
import java.util.HashMap;

class HealthSearchTask extends AsyncTask {
	final HealthSearchResult activity;

	HealthSearchTask(HealthSearchResult healthSearchResult) {
		super();
		activity = healthSearchResult;
	}

	protected ArrayList<HashMap<String, String>> searchInBackground(
			Void[] params) {
		// data must hold a "type" entry; otherwise equals is called on null.
		if (((String) activity.data.get("type")).equals("search")) {
			return activity.loadingDialog.searchHealthArticles((String) activity.data.get("name"), "search", activity.items.size());
		} else {
			return activity.loadingDialog.searchHealthArticles((String) activity.data.get("name"), activity.type, activity.items.size());
		}
	}

	protected void showResults(ArrayList<HashMap<String, String>> hospitals) {
		activity.showLoadMore();
		activity.setVisibilityIfNotNull(activity.loadingLayout, View.GONE);

		// On an empty or null page the existing items stay shown and paging stops; the error layout
		// appears only when nothing was ever loaded.
		if (null != hospitals && hospitals.size() != 0) {
			activity.errorLayout.setVisibility(View.GONE);
			activity.setVisibilityIfNotNull(activity.listView, View.VISIBLE);
			if (null != hospitals && hospitals.size() != 0) {
				activity.items.addAll(hospitals);
				activity.adapter.notifyDataSetChanged();
				DebugLog.log(activity.items.size() + ":");
				// hasMore stays true after any non-empty page, so one more request is made before
				// an empty page turns paging off.
				activity.hasMore = true;
			} else {
				activity.hasMore = false;
			}
		} else {
			activity.hasMore = false;
			if (activity.items.size() == 0) {
				activity.errorLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return searchInBackground((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showResults((ArrayList<HashMap<String, String>>) result);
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
