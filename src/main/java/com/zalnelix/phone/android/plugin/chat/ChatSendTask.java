/*
 * Sends the text typed into ChatList in the background and appends the result to the conversation.
 * onPreExecute swaps the send controls for the loading layout. buildMessage converts the input to
 * HTML, formats it, sends it through the message service and saves it locally. onMessageSent then
 * runs on the UI thread, adding the saved message to the list or showing a failure toast. Either
 * way the input is cleared, the send controls return and focus goes back to the input.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;
import com.zalnelix.phone.android.plugin.chat.data.StringFormatter;

import java.util.HashMap;

public class ChatSendTask extends AsyncTask<Void, Void, ChatMessage> {

    final ChatList chatList;

    public ChatSendTask(ChatList act) {
        this.chatList = act;
    }

    @Override
    protected ChatMessage doInBackground(Void... params) {
        return buildMessage(params);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        chatList.sendLayout.setVisibility(View.GONE);
        chatList.loadLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onPostExecute(ChatMessage msg) {
        onMessageSent(msg);
    }

    protected ChatMessage buildMessage(Void... params) {
        // Html.toHtml wraps the text in paragraph tags; the regex strips <p>, </p> and <p/> so
        // only inline markup reaches the formatter.
        String chat_msg = StringFormatter.formatMessage(Html.toHtml(chatList.messageInput.getText()).replaceAll(
                "</?p/?>", ""));
        ChatMessage message = chatList.messageService.sendMessage(chatList.fromUid, chatList.toUid, chat_msg);
        // A null send result skips local saving and returns null, which onMessageSent treats as
        // failure.
        return message == null ? null : chatList.saveTextMessage(message, chat_msg);
    }

    protected void onMessageSent(ChatMessage result) {
        if (result != null) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("class", result);
            chatList.messageList.add(map);
            chatList.chatAdapter.notifyDataSetChanged();
            // Selecting the count, one past the last index, scrolls to the newest row.
            chatList.chatListView.setSelection(chatList.chatListView.getAdapter().getCount());
            chatList.noMessagesView.setVisibility(View.GONE);
        } else {
            Toast.makeText(chatList, "发送失败", Toast.LENGTH_LONG).show();
        }
        chatList.messageInput.setText("");
        chatList.sendLayout.setVisibility(View.VISIBLE);
        chatList.loadLayout.setVisibility(View.GONE);
        chatList.messageInput.setFocusable(true);
        chatList.messageInput.setFocusableInTouchMode(true);
        chatList.messageInput.requestFocus();
        chatList.messageInput.requestFocusFromTouch();
    }
}
