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
      LinearLayout layout = (LinearLayout)this.details.findViewById(2131361863);
      // Visibility 8 is GONE, 0 is VISIBLE; each tap flips between them.
      if(layout.getVisibility() == View.GONE) {
         layout.setVisibility(View.VISIBLE);
      } else {
         layout.setVisibility(View.GONE);
      }
   }
}
