/*
 * Click handler that closes the ChatList options panel and then starts image picking through
 * ChatList.pickImage.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;

class ChatUpdateClickListener implements View.OnClickListener
{
      final ChatList   chatList;

      ChatUpdateClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onClick(final View v)
      {
            this.chatList.moreLayout.setVisibility(View.GONE);
            this.chatList.pickImage();
      }
}
