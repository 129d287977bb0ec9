/*
 * Switches the composer through ChatList.toggleComposer, then forces the send panel and the
 * composer toggle visible while hiding the talk and loading panels.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class SwitchModeClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      SwitchModeClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final View v)
      {
            this.chatList.toggleComposer();
            this.chatList.talkLayout.setVisibility(View.GONE);
            this.chatList.loadLayout.setVisibility(View.GONE);
            this.chatList.sendLayout.setVisibility(View.VISIBLE);
            this.chatList.composerToggle.setVisibility(View.VISIBLE);
      }
}
