package com.zalnelix.phone.android.tumor.activitys;

import android.widget.SlidingDrawer;
import com.zalnelix.phone.android.tumor.R;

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
      this.home.coverLayout.setBackgroundResource(R.drawable.index_bottom_open);
      this.home.coverGifLeft.setVisibility(8);
      this.home.coverGifRight.setVisibility(0);
   }
}
