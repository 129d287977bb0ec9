/*
 * Auto-loads the next page of YangShengSearchResult when the list is scrolled to its end.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.view.View;

class SearchResultScrollListener implements AbsListView.OnScrollListener {
    final YangShengSearchResult result;
    private final ProgressBar progressBar;

    SearchResultScrollListener(YangShengSearchResult yangShengSearchResult, ProgressBar progressBar2) {
        result = yangShengSearchResult;
        progressBar = progressBar2;
    }

    @Override
    public void onScroll(AbsListView view, int firstItem, int visibleItemCount, int totalItemCount) {
        // All four conditions are needed: auto-load on, more data left, the last row visible (for
        // example 10 + 5 >= 15), and no load already showing the progress bar.
        if (GlobalSearchActivity.autoLoadMore && result.hasMore && firstItem + visibleItemCount >= totalItemCount && progressBar.getVisibility() != View.VISIBLE) {
            new LoadSearchResultsTask(result).execute(new Void[0]);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }
}
