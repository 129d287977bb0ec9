/*
 * Leaves SendFeedback for FeedbackConversations: it starts the conversation list, then finishes
 * the feedback form so it is not left on the back stack.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Intent;
import android.view.View;

class BackToConversationsListener implements View.OnClickListener {
	final SendFeedback feedback;

	BackToConversationsListener(SendFeedback sendFeedback) {
		this.feedback = sendFeedback;
	}

	public void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(this.feedback, FeedbackConversations.class);
		this.feedback.startActivity(intent);
		this.feedback.finish();
	}
}
