/*
 * Copies a private message's text to the system clipboard on long press and shows a short
 * notification in the conversation screen.
 */
package com.zalnelix.phone.android.zhufu;

import android.text.ClipboardManager;
import android.view.View;

import com.zalnelix.phone.android.zhufu.bussiness.UserPm;

class MessageLongClickListener implements android.view.View.OnLongClickListener {
  final PmConversationAdapter adapter;
  private final UserPm pm;

  MessageLongClickListener(PmConversationAdapter pmconversationadapter, UserPm userpm) {
    adapter = pmconversationadapter;
    pm = userpm;
  }

  public boolean onLongClick(View view) {
    ((ClipboardManager)adapter.conversation.getSystemService("clipboard")).setText(pm.message);
    adapter.conversation.showNotification("\u5DF2\u590D\u5236\u5230\u526A\u5207\u677F");
    // Returning true consumes the long press, so no click is delivered when the finger lifts.
    return true;
  }
}
