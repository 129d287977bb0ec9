/*
 * Opens one feedback thread from the FeedbackConversations list, passing its id and message list
 * to FeedbackConversation and starting it for a result with request code 0.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.HashMap;

class ConversationItemClickListener implements AdapterView.OnItemClickListener {
    final FeedbackConversations conversations;

    ConversationItemClickListener(FeedbackConversations feedbackConversations) {
        this.conversations = feedbackConversations;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Each adapter row is a HashMap built by LoadConversationsTask, whose feedbackId entry
        // holds the thread's map key boxed as a Long.
        long feedbackId = ((Long)(((HashMap)this.conversations.adapter.getItem(position)).get("feedbackId"))).longValue();
        // LoadConversationsTask sets a non-null developer-reply entry only for a thread flagged as
        // unread, and in that case this sets needRefresh on the list activity.
        if(((HashMap)this.conversations.adapter.getItem(position)).get("umeng_fb_dev_reply") != null) {
            this.conversations.needRefresh = true;
        }

        Intent intent = new Intent();
        intent.setClass(this.conversations, FeedbackConversation.class);
        intent.putExtra("feedbackId", feedbackId);
        // The message list is looked up by this id in the map that LoadConversationsTask stored on
        // the activity, and cast to Serializable so it can go into the extra.
        intent.putExtra("msgs", (Serializable) this.conversations.map.get(Long.valueOf(feedbackId)));
        this.conversations.startActivityForResult(intent, 0);
    }
}
