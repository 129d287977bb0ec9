/*
 * Opens the SendFeedback form from the conversation list with request code 1, distinct from code
 * 0, which ConversationItemClickListener uses when it opens a thread.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Intent;
import android.view.View;

class OpenSendFeedbackListener implements View.OnClickListener {
    final FeedbackConversations conversations;

    OpenSendFeedbackListener(FeedbackConversations feedbackConversations) {
        this.conversations = feedbackConversations;
    }

    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(this.conversations, SendFeedback.class);
        this.conversations.startActivityForResult(intent, 1);
    }
}
