/*
 * Starts another HospitalDetailsLoadTask when the list is scrolled to its last item and the
 * progress bar is not visible, which stands for no load in progress.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;
import android.widget.ProgressBar;
import android.view.View;

class LoadMoreScrollListener implements AbsListView.OnScrollListener {
   final HospitalDetails details;
   private final ProgressBar progressBar;

   LoadMoreScrollListener(HospitalDetails details, ProgressBar progressBar) {
      this.details = details;
      this.progressBar = progressBar;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
      // Example: a first visible item of 10, 6 visible items and 16 in total give 16 >= 16, so a
      // load starts.
      if(firstVisibleItem + visibleItemCount >= totalItemCount && this.progressBar.getVisibility() != View.VISIBLE) {
         (new HospitalDetailsLoadTask(this.details)).execute(new Void[0]);
      }

   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
   }
}
