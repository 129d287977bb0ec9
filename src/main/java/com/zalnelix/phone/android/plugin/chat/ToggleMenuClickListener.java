/*
 * Toggles the talk panel and always closes the send and options panels.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ToggleMenuClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      ToggleMenuClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final View v)
      {
            // isShown is false when any ancestor is hidden. In that case the panel is made visible
            // even if it was already set visible.
            if (!this.chatList.talkLayout.isShown()) {
                  this.chatList.talkLayout.setVisibility(View.VISIBLE);
            }
            else {
                  this.chatList.talkLayout.setVisibility(View.GONE);
            }
            this.chatList.sendLayout.setVisibility(View.GONE);
            this.chatList.moreLayout.setVisibility(View.GONE);
      }
}
