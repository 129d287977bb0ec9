/*
 * Switches the hospital detail pager to the tab index given at construction.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

/**
 * Switches the view pager to a fixed tab.
 */
public class HospitalTabClickListener implements View.OnClickListener {
   final HospitalDetails details;
   /**
    * Fixed for the life of the listener, so each tab needs its own instance.
    */
   private int tabIndex = 0;

   public HospitalTabClickListener(HospitalDetails details, int tabIndex) {
      this.details = details;
      this.tabIndex = tabIndex;
   }

   @Override
   public void onClick(View view) {
      // If a page change listener is registered, it then gets onPageSelected for the new tab.
      this.details.viewPager.setCurrentItem(this.tabIndex);
   }
}
