/*
 * Whenever the scroll state changes, stores in ChatList.lastIndex the position one before the last
 * visible row, so a last visible position of 10 stores 9. The onScroll callbacks are ignored.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener
{
      final ChatList   chatList;

      ListScrollListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      @Override
      public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount)
      {
      }

      @Override
      public void onScrollStateChanged(final AbsListView view, final int scrollState)
      {
            this.chatList.lastIndex = view.getLastVisiblePosition() - 1;
      }
}
