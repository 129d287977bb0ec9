/*
 * Sends a user reply in an existing feedback thread. onPreExecute builds a userReply
 * FeedbackMessageRequest on the conversation from the edit box and device info, and doInBackground
 * posts it as JSON. On success, handleSendResponse saves the message with the server's id and
 * timestamp, appends a row and clears the edit box. The send button is made clickable again on
 * every outcome.
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.bean.DeviceInfo;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageResponse;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.util.HashMap;

class SendReplyTask extends AsyncTask {
	final FeedbackConversation conversation;

	SendReplyTask(FeedbackConversation feedbackConversation) {
		conversation = feedbackConversation;
	}

	protected String sendMessage(String... params) {
		Gson gson = new Gson();
		// Serializes the msg that onPreExecute prepared on the conversation; it is shared activity
		// state, so it must not be replaced while the task runs.
		return QueryUtil.getInstance(this.conversation).postFeedbackMessage(gson.toJson(this.conversation.msg));
	}

	protected void handleSendResponse(String result) {
		// success starts at 1 and drops to 0 on any failed check, so one toast covers every
		// failure case.
		int success = 1;
		super.onPostExecute(result);
		// A response that does not start with a brace, such as null or plain text, is not parsed.
		if(result == null || !result.startsWith("{")) {
			success = 0;
		}
		else {
			FeedbackMessageResponse response = new Gson().fromJson(result, FeedbackMessageResponse.class);
			// Only a result field equal to success counts; a parsed response with no result field
			// fails as well.
			if(response.result == null || !response.result.equals("success")) {
				success = 0;
			}
			else {
				// The server's id and timestamp are copied in before the insert, so the stored
				// message and the displayed time both use the server's values.
				this.conversation.msg.msgId = response.msg_id;
				this.conversation.msg.timestamp = response.timestamp;
				this.conversation.db.insertFeedbackMessage(this.conversation.msg);
				HashMap row = new HashMap();
				row.put("umeng_fb_atomtxt", this.conversation.msg.msgContent);
				row.put("type", this.conversation.msg.msgType);
				row.put("umeng_fb_stateOrTime", this.conversation.globalutil.timestamp2Date(this.conversation.msg.timestamp * 1000L, "YYYY-MM-DD HH:MM:SS"));
				this.conversation.contents.add(row);
				this.conversation.adapter.notifyDataSetChanged();
				// The edit box is cleared only on success, so the text stays for a retry after a
				// failure.
				this.conversation.umeng_fb_editTxtFb.setText("");
			}
		}

		if(success == 0) {
			Toast.makeText(this.conversation, "", Toast.LENGTH_SHORT).show();
		}

		// Scrolls to the newest row whether or not the send succeeded.
		this.conversation.listView.setSelection(this.conversation.contents.size() - 1);
		this.conversation.umeng_fb_btnSendFb.setClickable(true);
	}

	protected Object doInBackground(Object[] params) {
		return this.sendMessage(((String[])params));
	}

	protected void onPostExecute(Object result) {
		this.handleSendResponse(((String)result));
	}

	protected void onPreExecute() {
		// Runs on the main thread before doInBackground, so reading the edit box here is allowed.
		this.conversation.msg = new FeedbackMessageRequest();
		DeviceInfo deviceInfo = DeviceInfoUtil.getInstance(this.conversation).getDeviceInfo(FeedbackConversation.LOGTAG);
		this.conversation.msg.deviceInfo = deviceInfo;
		this.conversation.msg.msgType = "userReply";
		this.conversation.msg.msgContent = this.conversation.umeng_fb_editTxtFb.getText().toString();
		this.conversation.msg.deviceUid = deviceInfo.uid;
		// The activity's feedbackId files the reply under the current thread.
		this.conversation.msg.feedbackId = this.conversation.feedbackId;
	}
}
