/*
 * Maps taps on the three tab buttons of ShareTabs to pages 0, 1 and 2, and starts the search
 * intent for the search button. Taps on any other view are ignored.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class ShareTabsClickListener implements android.view.View.OnClickListener {
  final ShareTabs tabs;

  ShareTabsClickListener(ShareTabs sharetabs) {
    tabs = sharetabs;
  }

  public void onClick(View view) {
    if (tabs.btnLatest == view)
      tabs.setCurrentTab(0);
    else
    if (tabs.btnHotest == view)
      tabs.setCurrentTab(1);
    else
    if (tabs.btnAround == view)
      tabs.setCurrentTab(2);
    else
    if (tabs.btnSearch == view)
      tabs.startActivity(tabs.searchIntent);
  }
}
