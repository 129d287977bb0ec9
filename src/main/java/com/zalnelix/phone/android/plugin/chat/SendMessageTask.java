/*
 * Sends and stores a voice message off the UI thread, showing the loading panel in place of the
 * talk panel meanwhile. On success the saved message is appended to the chat list and the adapter
 * is refreshed. On failure a toast reports it. Either way the talk panel comes back.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.io.InputStream;
import java.util.HashMap;
import android.view.View;

class SendMessageTask extends AsyncTask<InputStream, Void, ChatMessage>
{
      final ChatList   chatList;

      SendMessageTask(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      protected ChatMessage doInBackground(final InputStream... args)
      {
            return this.sendMessage(args);
      }

      protected void onPostExecute(final ChatMessage result)
      {
            this.showSendResult(result);
      }

      @Override
      protected void onPreExecute()
      {
            super.onPreExecute();
            this.chatList.talkLayout.setVisibility(View.GONE);
            this.chatList.loadLayout.setVisibility(View.VISIBLE);
      }

      protected ChatMessage sendMessage(final InputStream... args)
      {
            ChatMessage result = null;
            // The InputStream arguments are never read. Sending and saving both go through
            // ChatList, and the saved message becomes the result.
            final ChatMessage response = this.chatList.sendVoiceMessage();
            result = this.chatList.saveVoiceMessage(response);
            return result;
      }

      protected void showSendResult(final ChatMessage result)
      {
            super.onPostExecute(result);
            if (result != null) {
                  // The voice field is set to ChatList's timestamp, as text, before the row is
                  // shown.
                  result.voice = String.valueOf(this.chatList.timestamp);
                  final HashMap row = new HashMap();
                  // Rows are maps under the key "class", the same key MessageLongClickListener
                  // reads back.
                  row.put("class", result);
                  this.chatList.messageList.add(row);
                  this.chatList.noMessagesView.setVisibility(View.GONE);
                  this.chatList.chatAdapter.notifyDataSetChanged();
            }
            else {
                  Toast.makeText(this.chatList, (CharSequence) "发送失败", Toast.LENGTH_LONG).show();
            }
            this.chatList.talkLayout.setVisibility(View.VISIBLE);
            this.chatList.loadLayout.setVisibility(View.GONE);
      }
}
