/*
 * Reads the overlay's selected index and passes the index one lower to its e method. The button is
 * disabled once that lower index is 0, and at index 0 a tap only disables it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class PreviousClickListener implements OnClickListener {
   final AroundMap activity;

   PreviousClickListener(AroundMap activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      int p = activity.overlay.getSelectedIndex();
      if (p == 0) {
         v.setEnabled(false);
      } else {
         // From index 2, e receives 1 and the button stays enabled; from index 1, e receives 0 and
         // the button is disabled.
         activity.overlay.e(--p);
         if (p == 0) {
            v.setEnabled(false);
         }
      }
   }
}
