/*
 * Forwards each PageListener page change to Home.animateToPage, passing the page index through
 * unchanged.
 */
package com.zalnelix.phone.android.tumor.activitys;

import com.zalnelix.phone.android.tumor.views.PageListener;

class HomeIndexListener implements PageListener {
   final Home home;

   HomeIndexListener(Home home) {
      this.home = home;
   }

   @Override
   public void onPageChanged(int page) {
      this.home.animateToPage(page);
   }
}
