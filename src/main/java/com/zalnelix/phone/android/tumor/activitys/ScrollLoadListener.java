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
      // Fires only when the last row is visible at a scroll state change, so a stopped scroll at
      // the bottom can start a duplicate task.
      if(view.getLastVisiblePosition() == view.getCount() - 1) {
         (new HospitalSearchTask(this.activity)).execute(new String[0]);
      }

   }
}
