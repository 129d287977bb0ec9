/*
 * On drawer close, swaps the Home cover background to the closed drawable and shows the left
 * animated image instead of the right one; DrawerOpenListener does the reverse, so the two stay
 * mirrored.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.SlidingDrawer;
import com.zalnelix.phone.android.tumor.R;
import android.view.View;

class DrawerCloseListener implements SlidingDrawer.OnDrawerCloseListener {
   final Home home;

   DrawerCloseListener(Home home) {
      this.home = home;
   }

   @Override
   public void onDrawerClosed() {
      this.home.coverLayout.setBackgroundResource(R.drawable.index_bottom);
      this.home.coverGifLeft.setVisibility(View.VISIBLE);
      this.home.coverGifRight.setVisibility(View.GONE);
   }
}
