/*
 * Starts paging for a HealthInforSearch list. When auto-load is on, the activity still has more
 * pages and the last row is on screen, it runs a LoadMoreInforTask, unless the progress bar it was
 * given is showing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class InforScrollListener implements AbsListView.OnScrollListener{
	final HealthInforSearch parent;
	private final ProgressBar progressBar;
	
	InforScrollListener(HealthInforSearch aty, ProgressBar bar){
		parent = aty;
		progressBar = bar;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(!GlobalSearchActivity.autoLoadMore) return;
		// Example: first visible row 10, 8 rows visible and 18 in total gives 18 >= 18, so the end
		// of the list has been reached.
		if(parent.hasMore && firstVisibleItem + visibleItemCount >= totalItemCount){
			// A visible bar counts as a load already running, so further scroll events start no
			// second task.
			if(progressBar.getVisibility() != View.VISIBLE)
				new LoadMoreInforTask(parent).execute();
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
