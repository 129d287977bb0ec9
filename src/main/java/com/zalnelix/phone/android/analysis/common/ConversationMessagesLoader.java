/*
 * Fills the message list of a FeedbackConversation. doInBackground returns the msgs list the
 * activity already holds, and onPostExecute turns each FeedbackMessageRequest into a row map,
 * appends it to contents, refreshes the adapter and scrolls to the last row. Rows are appended to
 * whatever contents already holds.
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.AsyncTask;

import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

class ConversationMessagesLoader extends AsyncTask {
	final FeedbackConversation conversation;

	ConversationMessagesLoader(FeedbackConversation feedbackConversation) {
		conversation = feedbackConversation;
	}

	protected ArrayList loadMessages(String... params) {
		// Nothing is fetched here; the result is the list already held on the activity.
		ArrayList messages = this.conversation.msgs;
		return messages;
	}

	protected void displayMessages(ArrayList messages) {
		super.onPostExecute(messages);
		if(messages != null && !messages.isEmpty()) {
			Iterator iterator = messages.iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				HashMap row = new HashMap();
				// Each row holds the message text, its message type and a formatted time.
				row.put("umeng_fb_atomtxt", ((FeedbackMessageRequest)item).msgContent);
				row.put("type", ((FeedbackMessageRequest)item).msgType);
				// timestamps are stored in seconds
				row.put("umeng_fb_stateOrTime", this.conversation.globalutil.timestamp2Date(((FeedbackMessageRequest)item).timestamp * 1000L, "YYYY-MM-DD HH:MM:SS"));
				this.conversation.contents.add(row);
			}
		}
		this.conversation.adapter.notifyDataSetChanged();
		// Selecting the last index scrolls to the newest message; with no rows this passes -1.
		this.conversation.listView.setSelection(this.conversation.contents.size() - 1);
	}

	protected Object doInBackground(Object[] params) {
		return this.loadMessages(((String[])params));
	}

	protected void onPostExecute(Object result) {
		this.displayMessages(((ArrayList)result));
	}

	protected void onPreExecute() {
		super.onPreExecute();
	}
}
