package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * Starts the next hospital page once the list is scrolled to its end, if auto load is on.
 */
class HospitalScrollListener implements AbsListView.OnScrollListener {
	final HospitalListResult activity;
	private final ProgressBar loadingProgressBar;
	private boolean userScrolled;

	HospitalScrollListener(HospitalListResult hospitalListResult,
			ProgressBar progressBar) {
		activity = hospitalListResult;
		loadingProgressBar = progressBar;
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			userScrolled = true;
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// onScroll fires repeatedly; the progress bar check keeps it from starting overlapping
		// loads, and a finished load's relayout starts none until the user scrolls again.
		if (userScrolled && GlobalSearchActivity.autoLoadMore
				&& firstVisibleItem + visibleItemCount >= totalItemCount
				&& loadingProgressBar.getVisibility() != View.VISIBLE) {
			userScrolled = false;
			HospitalLoadMoreTask hospitaoLoadTask = new HospitalLoadMoreTask(activity);
			hospitaoLoadTask.execute(new Void[0]);
		}
	}
}
