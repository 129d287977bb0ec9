/*
 * Returns false for every long click, leaving the event unconsumed so other handling can proceed.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class NoOpLongClickListener implements View.OnLongClickListener {
   final Home home;

   NoOpLongClickListener(Home home) {
      this.home = home;
   }

   @Override
   public boolean onLongClick(View view) {
      return false;
   }
}
