/*
 * Handler that keeps a ChatList reference but passes every message to the base Handler, whose
 * default handleMessage does nothing.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.Handler;
import android.os.Message;

class ChatHandler extends Handler
{
      final ChatList   chatList;

      ChatHandler(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void handleMessage(final Message msg)
      {
            super.handleMessage(msg);
      }
}
