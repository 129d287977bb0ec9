package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

/**
 * Loads the next evidence page when scrolling stops at the last row.
 */
class MedicalEvidenceScrollListener implements OnScrollListener {
   final MedicalEvidence activity;

   MedicalEvidenceScrollListener(MedicalEvidence activity) {
      this.activity = activity;
   }

   public void onScroll(AbsListView view, int firstVisiblerItem, int visibleItemCount, int totalItemCount) {}

   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Fires on every scroll-state change while the last row is visible, so repeated loads are
      // possible.
      if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
         new LoadMoreEvidenceTask(this.activity).execute(new String[0]);
      }
   }
}
