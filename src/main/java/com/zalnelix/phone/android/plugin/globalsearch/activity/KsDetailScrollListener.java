/*
 * Starts a KsDetailLoadMoreTask when a scroll state change finds the last row visible and no load
 * is running.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;

class KsDetailScrollListener implements AbsListView.OnScrollListener {
	final KsDetail activity;

	KsDetailScrollListener(KsDetail kdResult) {
		activity = kdResult;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// load the next page once the last row is visible
		if (view.getLastVisiblePosition() == view.getCount() - 1
				&& !activity.isLoading) {
			KsDetailLoadMoreTask loader = new KsDetailLoadMoreTask(activity);
			loader.execute(new Void[0]);
		}
	}
}
