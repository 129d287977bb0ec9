/*
 * Starts a fresh news search from the trimmed input text and switches later page loads to the
 * search path.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class NewsListSearchClickListener implements View.OnClickListener {

	final NewsListActivity activity;
	
	NewsListSearchClickListener(NewsListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Clearing first makes the search start at offset 0 and lets the task's onPreExecute see
		// an empty list and show the container.
		activity.items.clear();
		activity.listAdapter.notifyDataSetChanged();
		activity.keyword = activity.searchInput.getText().toString().trim();
		activity.loadingFlag = true;
		activity.container.setVisibility(View.VISIBLE);
		new NewsListSearchTask(activity).execute(new String[]{activity.keyword});
	}

}
