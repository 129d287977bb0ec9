/*
 * Toggles one layout of the hospital detail screen between GONE and VISIBLE on each tap.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.LinearLayout;

class HospitalToggleLayoutListener implements View.OnClickListener {
   final HospitalDetails details;

   HospitalToggleLayoutListener(HospitalDetails details) {
      this.details = details;
   }

   @Override
   public void onClick(View view) {
      // The layout is found by a fixed id on every click, so it must be in the current content
      // view.
      LinearLayout layout = (LinearLayout)this.details.findViewById(2131361863);
      // Each tap flips between GONE and VISIBLE.
      if(layout.getVisibility() == View.GONE) {
         layout.setVisibility(View.VISIBLE);
      } else {
         layout.setVisibility(View.GONE);
      }
   }
}
