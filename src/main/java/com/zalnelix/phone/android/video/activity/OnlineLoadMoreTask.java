/*
 * Fetches the next batch of online videos in the background and appends it to the list. The
 * argument sent to getVideoList is the current item count as a string, so with 20 items shown it
 * passes "20". The activity's loading flag is raised in onPreExecute and lowered after the result
 * is applied, which keeps OnlineScrollListener from starting an overlapping fetch.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.AsyncTask;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

class OnlineLoadMoreTask extends AsyncTask {
	final VideoOnlineActivity activity;

	OnlineLoadMoreTask(VideoOnlineActivity activity) {
		this.activity = activity;
	}

	protected ArrayList<HashMap<String, Object>> loadMore(
			String... params) {
		return activity.dataLoader.getVideoList(String
				.valueOf(activity.items.size()));
	}

	protected void appendResult(
			ArrayList<HashMap<String, Object>> result) {
		activity.loadingLayout.setVisibility(View.GONE);
		if ((result != null) && (result.size() != 0)) {
			activity.items.addAll(result);
			this.activity.adapter.notifyDataSetChanged();
		} else if (activity.items.size() == 0)
			activity.emptyLayout.setVisibility(View.VISIBLE);
		super.onPostExecute(result);
		activity.loading = false;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return loadMore((String[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		appendResult((ArrayList) result);
	}

	@Override
	protected void onPreExecute() {
		activity.loading = true;
		super.onPreExecute();
	}
}
