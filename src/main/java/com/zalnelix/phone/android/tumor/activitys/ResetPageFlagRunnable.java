/*
 * Clears the static IndexConfig.isChangingPage flag when run; PageChangeListener posts it 800 ms
 * after a page change.
 */
package com.zalnelix.phone.android.tumor.activitys;

import com.zalnelix.phone.android.tumor.beans.IndexConfig;

class ResetPageFlagRunnable implements Runnable {
   final PageChangeListener listener;

   ResetPageFlagRunnable(PageChangeListener listener) {
      this.listener = listener;
   }

   @Override
   public void run() {
      IndexConfig.isChangingPage = false;
   }
}
