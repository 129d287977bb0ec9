/*
 * Rebuilds the FeedbackConversations list from the local database. onPreExecute shows the progress
 * dialog and empties the rows, doInBackground fetches a map from feedback id to that thread's
 * message list, and showConversations stores the map on the activity and turns each entry into one
 * row. Each row previews the first message and its time, and flags the thread when its last
 * message is an unread developer reply.
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.AsyncTask;

import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

class LoadConversationsTask extends AsyncTask {
	final FeedbackConversations conversations;

	LoadConversationsTask(FeedbackConversations feedbackConversations) {
		conversations = feedbackConversations;
	}

	protected HashMap loadConversations(String... params) {
		// Runs on a worker thread; the map is keyed by feedback id (a Long), and each value is an
		// ArrayList of FeedbackMessageRequest.
		return this.conversations.db.getHashFeedbackConversations();
	}

	protected void showConversations(HashMap conversationMap) {
		super.onPostExecute(conversationMap);
		// The map is stored even when null, because ConversationItemClickListener reads each
		// thread's messages from it when a row is opened.
		this.conversations.map = conversationMap;
		if(this.conversations.map != null && !conversationMap.isEmpty()) {
			Iterator iterator = this.conversations.map.entrySet().iterator();
			while(iterator.hasNext()) {
				Object item = iterator.next();
				long feedbackId = (Long)((Map.Entry)item).getKey();
				// Each message list must hold at least one message, since both its first and its
				// last element are read below.
				ArrayList messages = (ArrayList) ((Map.Entry)item).getValue();
				HashMap row = new HashMap();
				// the newest message decides whether an unread developer reply is flagged
				if(((FeedbackMessageRequest)messages.get(messages.size() - 1)).unreaded == 1 && ((FeedbackMessageRequest)messages.get(messages.size() - 1)).msgType.equalsIgnoreCase("devReply")) {
					// The notifier icon and a non-null reply text are set together;
					// ConversationItemClickListener treats the non-null reply as the unread
					// marker.
					row.put("umeng_fb_new_reply_notifier", this.conversations.globalutil.getResid(this.conversations, "drawable", "zalnelix_fb_point_new"));
					row.put("umeng_fb_dev_reply", ((FeedbackMessageRequest)messages.get(messages.size() - 1)).msgContent);
				}
				else {
					row.put("umeng_fb_new_reply_notifier", this.conversations.globalutil.getResid(this.conversations, "drawable", "zalnelix_fb_point_normal"));
					// Storing null keeps the key in the row but makes that non-null check fail.
					row.put("umeng_fb_dev_reply", null);
				}

				// The preview text and the date both come from the first message in the thread's
				// list.
				row.put("umeng_fb_feedbackpreview", ((FeedbackMessageRequest)messages.get(0)).msgContent);
				row.put("feedbackId", feedbackId);
				row.put("umeng_fb_state_or_date", this.conversations.globalutil.timestamp2Date(((FeedbackMessageRequest)messages.get(0)).timestamp * 1000L, "YYYY-MM-DD HH:MM:SS"));
				this.conversations.contents.add(row);
			}
		}

		this.conversations.adapter.notifyDataSetChanged();
		// Dismissed only after the adapter update, matching the show in onPreExecute.
		this.conversations.progressdialog.dismiss();
	}

	protected Object doInBackground(Object[] params) {
		return this.loadConversations(((String[])params));
	}

	protected void onPostExecute(Object result) {
		this.showConversations(((HashMap)result));
	}

	protected void onPreExecute() {
		super.onPreExecute();
		this.conversations.progressdialog.show();
		// Rows are cleared before the load so that running the task again does not duplicate them.
		this.conversations.contents.clear();
		this.conversations.adapter.notifyDataSetChanged();
	}
}
