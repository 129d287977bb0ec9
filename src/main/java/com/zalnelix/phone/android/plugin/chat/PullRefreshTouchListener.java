/*
 * Touch listener on the chat message list that drives the date bar. While the list sits at its
 * top, the bar follows half the finger travel; on release it either starts loading older messages
 * or resets. The bar's state (idle, release, loading) decides each step, and startY and lastTop
 * carry the drag from one event to the next.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.MotionEvent;
import android.view.View;

import com.zalnelix.phone.android.plugin.chat.view.UpdateBar;

/**
 * Drives the date bar from drags on the message list, as the share list does: pulling down at the
 * top opens the bar, and releasing it past the threshold loads the page of older messages.
 */
class PullRefreshTouchListener implements View.OnTouchListener
{
      final ChatList   chatList;
      /**
       * Y position a pull is measured from; it is set on the down event and again whenever the
       * first row moves.
       */
      private float    startY;
      /**
       * Top of the first row at the last move, or -1 before any move. A pull only grows once this
       * value stops changing, so a fling back to the top is not taken as a pull.
       */
      private int      lastTop;

      PullRefreshTouchListener(final ChatList chatList)
      {
            this.chatList = chatList;
            this.lastTop = -1;
      }

      public boolean onTouch(final View v, final MotionEvent event)
      {
            // While loading every touch is consumed.
            if (this.chatList.dateBar.getState() == UpdateBar.STATE_LOADING) {
                  return true;
            }
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                  this.startY = event.getY();
                  break;
            case MotionEvent.ACTION_UP:
                  if (this.chatList.dateBar.getState() == UpdateBar.STATE_RELEASE) {
                        this.chatList.dateBar.showLoading();
                        new LoadMessagesTask(this.chatList, true).execute(new Void[0]);
                        return true;
                  }
                  // Releasing before the threshold folds the bar back and lets the list handle the
                  // up event.
                  this.chatList.dateBar.reset();
                  break;
            case MotionEvent.ACTION_MOVE:
                  if (this.chatList.dateBar.getState() != UpdateBar.STATE_IDLE) {
                        // Once the bar is open, every move drags it and is consumed so the list
                        // does not scroll. For example, 100 px below startY gives an offset of 50.
                        this.chatList.dateBar.setScrollOffset((int) ((event.getY() - this.startY) * 0.5D));
                        return true;
                  }
                  if (this.chatList.chatListView.getFirstVisiblePosition() == 0 && this.chatList.chatListView.getCount() > 0) {
                        final int top = this.chatList.chatListView.getChildAt(0).getTop();
                        // While the first row still moves, the list is scrolling, so the pull
                        // origin follows the finger.
                        if (this.lastTop != top) {
                              this.lastTop = top;
                              this.startY = event.getY();
                        } else if (this.lastTop >= 0) {
                              this.chatList.dateBar.setScrollOffset((int) ((event.getY() - this.startY) * 0.5D));
                        }
                  }
                  break;
            default:
                  break;
            }
            // False leaves the event to the list, so ordinary scrolling keeps working.
            return false;
      }
}
