/*
 * Runs the publish request off the main thread. It builds the request body from the passed
 * parameters, hands it with the records path to the session's a method, and turns the reply into
 * exactly one Handler message. Every path returns 1, so the task's result carries nothing, and
 * callers learn the outcome only from the Handler.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lanterel.connect.d;
import com.lanterel.connect.j;
import com.lanterel.connect.exception.KaixinError;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a status (with its picture, when there is one) to Kaixin's records off the UI thread and
 * reports the outcome to a Handler as a message code: 4 done, -7 an error reply, -1 no answer.
 */
public class PublishTask extends AsyncTask<Object, Void, Integer> {

	private static final String TAG = "PublishTask";

	private static final String RECORDS_PATH = "/records/add.json";

	final android.app.Activity activity;

	public PublishTask(android.app.Activity activity) {
		this.activity = activity;
	}

	/**
	 * Params, in order: session, Handler, the status text, the picture's bytes (or null), Context.
	 */
	@Override
	protected Integer doInBackground(Object... params) {
		d session = (d) params[0];
		Handler handler = (Handler) params[1];
		Bundle bundle = new Bundle();
		bundle.putString("content", (String) params[2]);
		Map<String, Object> files = new HashMap<String, Object>();
		// A null picture leaves the files map empty instead of putting a null entry under
		// "filename".
		if (params[3] != null) {
			files.put("filename", params[3]);
		}
		try {
			String jsonStr = session.a((Context) params[4], RECORDS_PATH, bundle, files);
			// A null reply and an IOException below end in the same message, so the receiver
			// cannot tell them apart.
			if (jsonStr == null) {
				handler.sendEmptyMessage(-1);
				return 1;
			}
			// A non-null result from j.c travels as the message's obj, so the receiver gets the
			// error object itself.
			KaixinError kaixinError = j.c(jsonStr);
			if (kaixinError != null) {
				Message msg = Message.obtain();
				msg.what = -7;
				msg.obj = kaixinError;
				handler.sendMessage(msg);
				return 1;
			}
			handler.sendEmptyMessage(4);
			return 1;
		} catch (IOException ioe) {
			Log.e(TAG, "", ioe);
			handler.sendEmptyMessage(-1);
			return 1;
		}
	}
}
