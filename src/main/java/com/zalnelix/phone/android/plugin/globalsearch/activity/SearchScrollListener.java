/*
 * Starts the next MedicineSearchTask page for SearchResult when the last row becomes visible, but
 * only if auto-loading is enabled and result.hasMore is set.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

/**
 * 滚动加载更多
 * 
 * 
 */
class SearchScrollListener implements AbsListView.OnScrollListener {
	final SearchResult result;
	private final ProgressBar progressBar;
	
	SearchScrollListener(SearchResult result,
			final ProgressBar progressBar) {
		this.result = result;
		this.progressBar = progressBar;
	}

	@Override
	public void onScrollStateChanged(final AbsListView view,
			final int scrollState) {

	}

	@Override
	public void onScroll(final AbsListView view, final int firstVisibleItem,
			final int visibleItemCount, final int totalItemCount) {

		// Example: first=12, visible=8 and total=20 give 20>=20, so the bottom is reached.
		// onScroll fires repeatedly near the bottom, and the progress bar's visibility is the only
		// check that stops overlapping page loads.
		if (GlobalSearchActivity.autoLoadMore && result.hasMore
				&& (firstVisibleItem + visibleItemCount) >= totalItemCount) {
			// 判断是否有数据，是的话加载更多
			if (progressBar.getVisibility() != View.VISIBLE)
				// 加载更多
				new MedicineSearchTask(result).execute(new Void[0]);
		}
	}
}
