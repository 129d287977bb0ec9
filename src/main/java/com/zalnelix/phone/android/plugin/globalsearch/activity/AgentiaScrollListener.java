/*
 * Starts the next page of herbal-formula results when the last row scrolls into view, but only if
 * auto-loading is on globally and the previous page was non-empty.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class AgentiaScrollListener implements AbsListView.OnScrollListener {
	final AgentiaSearchResult result;
	private final ProgressBar progressBar;
	
	AgentiaScrollListener(AgentiaSearchResult val,
			final ProgressBar progressBar) {
		this.result = val;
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
		// onScroll fires many times, and the visible progress bar is the only check that stops a
		// second task.
		if (GlobalSearchActivity.autoLoadMore && result.hasMore
				&& (firstVisibleItem + visibleItemCount) >= totalItemCount) {
			// 判断是否有数据，是的话加载更多
			if (progressBar.getVisibility() != View.VISIBLE)
				// 加载更多
				new LoadAgentiaListTask(result).execute();
		}
	}
}
