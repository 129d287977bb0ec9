package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class SendClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      SendClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      /**
       * Despite the class name, this asks to delete all messages.
       */
      public void onClick(final View v)
      {
            this.chatList.confirmDeleteAll();
      }
}
