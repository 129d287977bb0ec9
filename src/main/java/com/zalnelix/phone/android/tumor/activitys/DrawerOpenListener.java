/*
 * On drawer open, sets the Home cover background to the open drawable, shows the right animated
 * image and hides the left one, mirroring DrawerCloseListener.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.SlidingDrawer;
import com.zalnelix.phone.android.tumor.R;
import android.view.View;

class DrawerOpenListener implements SlidingDrawer.OnDrawerOpenListener {
   final Home home;

   DrawerOpenListener(Home home) {
      this.home = home;
   }

   @Override
   public void onDrawerOpened() {
      this.home.coverLayout.setBackgroundResource(R.drawable.index_bottom_open);
      this.home.coverGifLeft.setVisibility(View.GONE);
      this.home.coverGifRight.setVisibility(View.VISIBLE);
   }
}
