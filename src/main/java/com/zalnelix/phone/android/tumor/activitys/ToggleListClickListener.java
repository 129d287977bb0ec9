package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * Toggles the filter panel between VISIBLE and GONE; an INVISIBLE panel is left as it
 * is.
 */
class ToggleListClickListener implements View.OnClickListener {
   final HospitalSearchActivity activity;

   ToggleListClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      if(this.activity.filterPanel.getVisibility() == View.VISIBLE) {
         this.activity.hideFilterPanel();
      } else if(this.activity.filterPanel.getVisibility() == View.GONE) {
         this.activity.showFilterPanel();
      }

   }
}
