/*
 * Dialog button handler that starts a ClearMessagesTask with the content given at construction as
 * its only argument, whichever button was pressed.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.DialogInterface;

class ConfirmExecuteListener implements DialogInterface.OnClickListener
{
      final ChatList   chatList;
      private final String content;

      ConfirmExecuteListener(final ChatList chatList, final String content)
      {
            this.chatList = chatList;
            this.content = content;
      }

      public void onClick(final DialogInterface dialog, final int which)
      {
            new ClearMessagesTask(this.chatList).execute(new String[] { this.content });
      }
}
