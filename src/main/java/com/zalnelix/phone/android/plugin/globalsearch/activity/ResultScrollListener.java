/*
 * Starts the next HealthSearchTask for a HealthSearchResult list when auto-load is on, the
 * activity still has more pages and the last row is on screen. No task starts while the progress
 * bar it was given is showing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class ResultScrollListener implements AbsListView.OnScrollListener{
	final HealthSearchResult parent;
	private final ProgressBar progressBar;
	
	ResultScrollListener(HealthSearchResult aty, ProgressBar bar){
		parent = aty;
		progressBar = bar;
	}

	@SuppressWarnings("unchecked")
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if(!GlobalSearchActivity.autoLoadMore) return;
		if(parent.hasMore && firstVisibleItem + visibleItemCount >= totalItemCount){
			// Example: 12 + 6 >= 18 counts as reaching the end. A visible bar counts as a load in
			// progress, so repeated scroll callbacks do not start duplicate tasks.
			if(progressBar.getVisibility() != View.VISIBLE){
				new HealthSearchTask(parent).execute(new Void[0]);
			}
		}
	}

	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

}
