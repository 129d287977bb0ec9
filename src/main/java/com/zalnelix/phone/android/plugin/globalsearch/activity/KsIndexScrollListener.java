/*
 * Starts a KsFilteredLoadTask for KsIndex when a scroll state change finds the last row visible
 * and loadingGroups is false.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;

class KsIndexScrollListener implements AbsListView.OnScrollListener {
	final KsIndex activity;

	KsIndexScrollListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
	}

	/**
	 * onScroll is left empty, so only scroll state changes can trigger a load.
	 */
	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		// load the next page once the last row is visible
		if (absListView.getLastVisiblePosition() == absListView.getCount() - 1
				&& !activity.loadingGroups) {
			KsFilteredLoadTask loadTask = new KsFilteredLoadTask(activity);
			loadTask.execute(new Void[0]);
		}
	}
}
