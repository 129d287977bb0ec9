/*
 * Starts the next results page automatically when the global autoLoadMore switch is on. A load
 * begins only when more pages are expected, the last row is on screen, and the footer progress bar
 * is hidden.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class CrudeDrugsScrollListener implements AbsListView.OnScrollListener {
    final CrudeDrugsSearchResult result;
    private final ProgressBar progressBar;

    CrudeDrugsScrollListener(CrudeDrugsSearchResult result,
            ProgressBar progressBar) {
        this.result = result;
        this.progressBar = progressBar;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        if (GlobalSearchActivity.autoLoadMore) {
            // Example: first visible 10 plus 8 visible is at least 18 total, so the bottom is in
            // view. The progress-bar check stops the frequent onScroll calls from stacking loads.
            if (result.hasMore
                    && (firstVisibleItem + visibleItemCount >= totalItemCount)
                    && (progressBar.getVisibility() != View.VISIBLE)) {
                new CrudeDrugsLoadTask(result).execute();
            }
        }

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

}
