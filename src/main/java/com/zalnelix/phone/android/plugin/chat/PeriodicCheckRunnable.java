/*
 * Runs every 1000 ms on refreshHandler. When loadMessages returns 1 it requests a refresh, and it
 * reposts itself each time whatever the result.
 */
package com.zalnelix.phone.android.plugin.chat;

class PeriodicCheckRunnable implements Runnable
{
      final ChatList   chatList;

      PeriodicCheckRunnable(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      @Override
      public void run()
      {
            if (1 == this.chatList.loadMessages()) {
                  this.chatList.requestRefresh();
            }
            this.chatList.refreshHandler.postDelayed((Runnable) this, 1000L);
      }
}
