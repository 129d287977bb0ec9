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

	DiseaseScrollListener(JBListResult diseaseListResult,
			ProgressBar progressBar) {
		activity = diseaseListResult;
		loadingProgressBar = progressBar;
	}

	@Override
	public void onScrollStateChanged(AbsListView absListView, int i) {
	}

	@Override
	public void onScroll(AbsListView absListView, int i, int i1, int i2) {
		// The progress bar check stops repeated onScroll calls from stacking load tasks.
		if (GlobalSearchActivity.autoLoadMore
				&& i + i1 >= i2
				&& loadingProgressBar.getVisibility() != View.VISIBLE) {
			DiseaseLoadMoreTask diseaseLoadTask = new DiseaseLoadMoreTask(activity);
			diseaseLoadTask.execute(new Void[0]);
		}
	}
}
