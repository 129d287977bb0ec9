/*
 * Drives paging for RecommendAppList: when the scroll state changes while the last row is visible
 * and no load is running, it starts another LoadAppListTask.
 */
package com.zalnelix.phone.android.analysis.common;

import android.widget.AbsListView;

class AppListScrollListener implements AbsListView.OnScrollListener {
	final RecommendAppList list;

	AppListScrollListener(RecommendAppList appList) {
		this.list = appList;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// load the next page once the last item is visible
		if(view.getLastVisiblePosition() == view.getCount() - 1 && !this.list.loading) {
			// execute runs onPreExecute on the main thread, which sets loading to true at once, so
			// a second scroll event cannot start a duplicate load until showApps clears the flag.
			new LoadAppListTask(this.list).execute(new String[0]);
		}
	}
}
