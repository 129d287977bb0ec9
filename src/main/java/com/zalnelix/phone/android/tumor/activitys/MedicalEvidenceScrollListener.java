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
      // Loads only when the scroll stops, so one scroll to the last row starts one load.
      if (scrollState == OnScrollListener.SCROLL_STATE_IDLE
            && view.getLastVisiblePosition() == (view.getCount() - 1)) {
         new LoadMoreEvidenceTask(this.activity).execute(new String[0]);
      }
   }
}
