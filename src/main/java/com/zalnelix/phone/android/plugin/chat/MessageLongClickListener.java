/*
 * On a long press of any row except position 0, reads the ChatMessage stored under "class" in the
 * row's map and asks ChatList to confirm deleting it by id. Returning false leaves the long press
 * unconsumed, so the list may also deliver a normal click.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.view.View;
import android.widget.AdapterView;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.util.HashMap;

class MessageLongClickListener implements AdapterView.OnItemLongClickListener
{
      final ChatList   chatList;

      MessageLongClickListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      @Override
      public boolean onItemLongClick(final AdapterView<?> parent, final View view, final int position, final long id)
      {
            if (position != 0) {
                  final HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
                  final ChatMessage chatMessage = (ChatMessage) map.get("class");
                  this.chatList.confirmDelete(chatMessage.id);
            }
            return false;
      }
}
