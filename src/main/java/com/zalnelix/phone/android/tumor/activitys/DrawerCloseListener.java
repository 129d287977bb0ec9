package com.zalnelix.phone.android.tumor.activitys;

import android.widget.SlidingDrawer;

/**
 * Reverses DrawerOpenListener: closed background, left gif shown, right hidden.
 */
class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
   final Home home;

   DrawerCloseListener(Home home) {
      this.home = home;
   }

   @Override
   public void onDrawerClosed() {
      this.home.coverLayout.setBackgroundResource(2130838036);
      this.home.coverGifLeft.setVisibility(0);
      this.home.coverGifRight.setVisibility(8);
   }
}
