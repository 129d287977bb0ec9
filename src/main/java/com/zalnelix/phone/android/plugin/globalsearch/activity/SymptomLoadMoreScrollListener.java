/*
 * Fetches the next page of symptom search results when the list is scrolled to its end. The
 * visibility of the shared progress bar serves as the busy flag, so repeated scroll callbacks do
 * not start overlapping tasks.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ProgressBar;

class SymptomLoadMoreScrollListener implements AbsListView.OnScrollListener {
  final SymptomSearchResult result;

  private final ProgressBar progressBar;

  SymptomLoadMoreScrollListener(final SymptomSearchResult result,
      final ProgressBar progressBar) {
    this.result = result;
    this.progressBar = progressBar;
  }

  @Override
  public void onScroll(final AbsListView absListView,
      final int firstVisibleItem, final int visibleItemCount,
      final int totalItemCount) {
    // Triggers at the list bottom only when auto-load is on, more pages may exist, and no load is
    // already in progress.
    if (GlobalSearchActivity.autoLoadMore && result.canLoadMore
        && firstVisibleItem + visibleItemCount >= totalItemCount
        && progressBar.getVisibility() != View.VISIBLE) {
      // For example, with 10 items, a first visible index of 6 and 4 items visible, 6 + 4 >= 10
      // holds and a task starts for the same result object. Nothing here shows the bar; the check
      // above only blocks a second task while the bar is VISIBLE.
      new SymptomSearchTask(result).execute(new Void[0]);
    }
  }

  @Override
  public void onScrollStateChanged(final AbsListView absListView,
      final int scrollState) {
  }
}
