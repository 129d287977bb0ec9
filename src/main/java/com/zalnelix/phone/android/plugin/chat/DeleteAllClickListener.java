/*
 * Click handler that passes a click to the chat screen's confirmDeleteAll. The clicked view itself
 * is ignored.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class DeleteAllClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      DeleteAllClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      /**
       * Asks to delete all messages.
       */
      public void onClick(final View v)
      {
            this.chatList.confirmDeleteAll();
      }
}
