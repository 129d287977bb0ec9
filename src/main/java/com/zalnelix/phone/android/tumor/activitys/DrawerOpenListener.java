package com.zalnelix.phone.android.tumor.activitys;

import android.widget.SlidingDrawer;

/**
 * Shows the open-drawer cover background and swaps which gif is visible.
 */
class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
   final Home home;

   DrawerOpenListener(Home home) {
      this.home = home;
   }

   @Override
   public void onDrawerOpened() {
      this.home.coverLayout.setBackgroundResource(2130838037);
      this.home.coverGifLeft.setVisibility(8);
      this.home.coverGifRight.setVisibility(0);
   }
}
