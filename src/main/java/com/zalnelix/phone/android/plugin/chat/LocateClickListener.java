/*
 * Starts a fresh location fix from the chat screen, replacing the send and options panels with a
 * loading panel that shows locating text.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;
import android.widget.TextView;

class LocateClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      LocateClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      /**
       * Closes the panels and shows loading with a locating message before restartLocationUpdates runs.
       */
      public void onClick(final View v)
      {
            this.chatList.moreLayout.setVisibility(View.GONE);
            this.chatList.sendLayout.setVisibility(View.GONE);
            // AddressLookupTask.showAddress writes the sending text back to this same notify view.
            final View view = this.chatList.loadLayout.findViewById(ChatList.resHelper.getResourceId("id", "base_notify_message"));
            ((TextView) view).setText((CharSequence) "正在定位");
            this.chatList.loadLayout.setVisibility(View.VISIBLE);
            this.chatList.restartLocationUpdates();
      }
}
