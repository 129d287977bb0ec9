/*
 * Supplies a tab page by starting or resuming an embedded activity through the
 * LocalActivityManager of ShareTabs and returning its window's decor view. When the returned view
 * changes, the old one is detached from the pager. tabClosed hides the current view.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

class TabContentStrategy implements MyInfoTabs.ContentStrategy {
  final ShareTabs tabs;
  private View contentView;
  private final Intent intent;
  private final String tabId;

  TabContentStrategy(ShareTabs sharetabs, String s, Intent intent1) {
    tabs = sharetabs;
    tabId = s;
    intent = intent1;
  }

  public View getContentView() {
    // ShareTabs must have a LocalActivityManager before any page is requested.
    if (tabs.mLocalActivityManager == null)
      throw new IllegalStateException("Did you forget to call 'public void setup(LocalActivityManager activityGroup)'?");
    Object obj = null;
    Window window = tabs.mLocalActivityManager.startActivity(tabId, intent);
    if (window != null)
      obj = window.getDecorView();
    // A view still attached from an earlier call is removed first, so the pager does not keep a
    // stale window for this tab.
    if (contentView != ((View) (obj)) && contentView != null && contentView.getParent() != null)
      tabs.pager.removeView(contentView);
    contentView = ((View) (obj));
    // 0x40000 is ViewGroup.FOCUS_AFTER_DESCENDANTS: the page takes focus only when none of its
    // children wants it.
    if (contentView != null) {
      contentView.setVisibility(View.VISIBLE);
      contentView.setFocusableInTouchMode(true);
      ((ViewGroup)contentView).setDescendantFocusability(0x40000);
    }
    return contentView;
  }

  public void tabClosed() {
    if (contentView != null)
      contentView.setVisibility(View.GONE);
  }
}
