package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * Loads more diseases once the last item is visible; i, i1 and i2 are first visible, visible count
 * and total count.
 */
class DiseaseScrollListener implements AbsListView.OnScrollListener {
	final JBListResult activity;
	private final ProgressBar loadingProgressBar;
	private boolean userScrolled;

	DiseaseScrollListener(JBListResult diseaseListResult,
			ProgressBar progressBar) {
		activity = diseaseListResult;
		loadingProgressBar = progressBar;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
		if (i != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
			userScrolled = true;
		}
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
		// The progress bar check stops repeated onScroll calls from stacking load tasks, and a
		// finished load's relayout starts none until the user scrolls again.
		if (userScrolled && GlobalSearchActivity.autoLoadMore
				&& i + i1 >= i2
				&& loadingProgressBar.getVisibility() != View.VISIBLE) {
			userScrolled = false;
			DiseaseLoadMoreTask diseaseLoadTask = new DiseaseLoadMoreTask(activity);
			diseaseLoadTask.execute(new Void[0]);
		}
	}
}
