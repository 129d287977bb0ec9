/*
 * Shows the share-type popup under the selector button, shifted sideways so that it sits centered
 * within the given width.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class ShareTypePopupClickListener implements android.view.View.OnClickListener {
  final ShareTabActivity activity;
  private final int width;

  ShareTypePopupClickListener(ShareTabActivity sharetabactivity, int i) {
    activity = sharetabactivity;
    width = i;
  }

  public void onClick(View view) {
    // Example: width 480, popup 200 and button left 100 give (480-200)/2-100 = 40. The popup's
    // left edge then lands at 100+40 = 140, centering it.
    int i = (width - activity.shareTypePopup.getWidth()) / 2 - activity.btnSelector.getLeft();
    activity.shareTypePopup.showAsDropDown(activity.btnSelector, i, 0);
  }
}
