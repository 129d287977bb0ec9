package com.zalnelix.phone.android.tumor.activitys;

import android.widget.AbsListView;

class ScrollLoadListener implements AbsListView.OnScrollListener {
   final HospitalSearchActivity activity;

   ScrollLoadListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }

   @Override
   public void onScrollStateChanged(AbsListView view, int scrollState) {
      // Loads only when the scroll stops with the last row visible, so one scroll starts one task.
      if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
            && view.getLastVisiblePosition() == view.getCount() - 1) {
         (new HospitalSearchTask(this.activity)).execute(new String[0]);
      }

   }
}
