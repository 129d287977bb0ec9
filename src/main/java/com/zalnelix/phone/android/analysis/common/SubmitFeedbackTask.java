/*
 * AsyncTask whose steps run in order: the progress dialog on the main thread, the post of
 * feedback.msg as JSON in the background, then parsing of the reply and the outcome back on the
 * main thread. On failure the user is told to resend and the submit button works again; on success
 * the message takes the server's id and time before it is stored.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageResponse;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

/**
 * Sends a new feedback. Once the server has it, it is stored as a new thread (its id is the
 * message's id) and the list of threads is shown.
 */
class SubmitFeedbackTask extends AsyncTask {
	final SendFeedback feedback;

	SubmitFeedbackTask(SendFeedback sendFeedback) {
		feedback = sendFeedback;
	}

	protected void onPreExecute() {
		// The screen must have made its dialog before execute, or this throws.
		this.feedback.progressdialog.show();
	}

	protected Object doInBackground(Object[] params) {
		Gson gson = new Gson();
		// The whole message, device and user info included, is sent as one JSON object.
		return QueryUtil.getInstance(this.feedback).postFeedbackMessage(gson.toJson(this.feedback.msg));
	}

	protected void onPostExecute(Object result) {
		String response = (String) result;
		this.feedback.progressdialog.dismiss();
		FeedbackMessageResponse reply = null;
		// Only a reply that starts like a JSON object is parsed; anything else, e.g. "0" or null,
		// counts as failure.
		if (response != null && response.startsWith("{")) {
			reply = new Gson().fromJson(response, FeedbackMessageResponse.class);
		}
		if (reply == null || reply.result == null || !reply.result.equals("success")) {
			Toast.makeText(this.feedback, GlobalUtil.getInstance().getResid(this.feedback, "string", "UMResendFeedback"), Toast.LENGTH_SHORT).show();
			// Made clickable again so the user can resend; nothing is stored.
			this.feedback.umeng_fb_submit.setClickable(true);
			return;
		}
		this.feedback.msg.msgId = reply.msg_id;
		// A new feedback opens its own thread, so its thread id is its own message id.
		this.feedback.msg.feedbackId = reply.msg_id;
		// The server's time replaces the local one.
		this.feedback.msg.timestamp = reply.timestamp;
		PullServerDb db = new PullServerDb(this.feedback);
		db.insertFeedbackMessage(this.feedback.msg);
		db.closeDB();

		// Set before finish, so a screen that started this one for a result receives OK.
		this.feedback.setResult(Activity.RESULT_OK);
		// Opened from the list of threads, which reloads itself; otherwise the list is opened.
		if (this.feedback.getCallingActivity() == null) {
			this.feedback.startActivity(new Intent(this.feedback, FeedbackConversations.class));
		}
		this.feedback.finish();
	}
}
