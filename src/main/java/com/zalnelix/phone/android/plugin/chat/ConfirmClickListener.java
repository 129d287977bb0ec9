/*
 * Dialog button handler that starts a ClearHistoryTask with no arguments and shows the empty-chat
 * view at once, without waiting for the task. The which argument is ignored, so any button it is
 * attached to triggers this.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements DialogInterface.OnClickListener
{
      final ChatList   chatList;

      ConfirmClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final DialogInterface dialog, final int which)
      {
            new ClearHistoryTask(this.chatList).execute(new String[0]);
            this.chatList.noMessagesView.setVisibility(View.VISIBLE);
      }
}
