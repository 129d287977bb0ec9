/*
 * Fetches new feedback messages for this device from the server, stores each one in the local
 * database as unread, and passes the first to a Handler for display. run makes the network call
 * itself, so it should run off the main thread.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.bean.DeviceInfo;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessageRequest;
import com.zalnelix.phone.android.analysis.bean.FeedbackMessages;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

final class PullFeedbackRunnable implements Runnable {
	final Context context;
	final Handler handler;

	PullFeedbackRunnable(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void run() {
		// The device uid tells the server whose messages to return.
		DeviceInfo deviceInfo = DeviceInfoUtil.getInstance(this.context).getDeviceInfo(FeedbackService.LOGTAG);
		Gson gson = new Gson();
		String response = QueryUtil.getInstance(this.context).getFeedbackMessage(deviceInfo.uid);
		// A null, empty or -1 response means there is nothing to store; any other text is parsed
		// as JSON.
		if(response != null && !response.equals("") && !response.equals("-1")) {
			Log.d(FeedbackService.LOGTAG, response);
			FeedbackMessages messages = gson.fromJson(response, FeedbackMessages.class);
			PullServerDb db = new PullServerDb(this.context);
			FeedbackMessageRequest[] requests = messages.msgs;
			int count = requests.length;
			int index;
			for(index = 0; index < count; ++index) {
				FeedbackMessageRequest request = requests[index];
				// Marking each message unread lets LoadConversationsTask flag its thread when the
				// thread's last message is a developer reply.
				request.unreaded = 1;
				db.insertFeedbackMessage(request);
			}

			// The database is closed before the handler is notified, so the handler does not use
			// this connection.
			db.closeDB();
			if(messages.msgs.length > 0) {
				// Only the first message is sent, with what 0 and the request as obj, which
				// NewReplyHandler casts back to FeedbackMessageRequest.
				this.handler.sendMessage(this.handler.obtainMessage(0, messages.msgs[0]));
			}

		}
	}
}
