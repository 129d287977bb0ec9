package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.view.View;

/**
 * Loads the next results page when the end of the list is reached.
 */
class KsSearchResultScrollListener implements AbsListView.OnScrollListener {
    final KsSearchResult result;
    private final ProgressBar progressBar;
    private boolean userScrolled;
    
    KsSearchResultScrollListener(KsSearchResult ksSearchResult, ProgressBar progressBar2) {
        result = ksSearchResult;
        progressBar = progressBar2;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalItemCount) {
        // There is no hasMore check here, so another page is requested only when the user has
        // scrolled to the end while auto-load is on.
        if (userScrolled && GlobalSearchActivity.autoLoadMore && firstVisible + visibleCount >= totalItemCount && progressBar.getVisibility() != View.VISIBLE) {
            userScrolled = false;
            new KsSearchResultLoadTask(result).execute(new Void[0]);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            userScrolled = true;
        }
    }
}
