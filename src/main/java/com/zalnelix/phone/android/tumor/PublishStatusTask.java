package com.zalnelix.phone.android.tumor;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lanterel.connect.d;
import com.lanterel.connect.j;
import com.lanterel.connect.exception.KaixinError;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts a status (with its picture, when there is one) to Kaixin's records off the UI thread and
 * reports to the Handler: 4 done, -7 an error reply (the error as obj), -1 no answer.
 * Params, in order: session, Handler, the status text, the picture's bytes (or null), Context.
 */
class PublishStatusTask extends AsyncTask<Object, Void, Integer> {
	final UpdateStatus4KaixinActivity activity;

	PublishStatusTask(UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		Handler handler = (Handler) params[1];
		Bundle bundle = new Bundle();
		bundle.putString("content", (String) params[2]);
		Map<String, Object> files = new HashMap<String, Object>();
		if (params[3] != null) {
			files.put("filename", params[3]);
		}
		String reply = null;
		try {
			reply = ((d) params[0]).a((Context) params[4], "/records/add.json", bundle, files);
		} catch (IOException e) {
			LogUtil2.logError("kaixin publish", e);
		}
		KaixinError error = reply == null ? null : j.c(reply);
		if (reply == null) {
			handler.sendEmptyMessage(-1);
		} else if (error != null) {
			handler.sendMessage(Message.obtain(handler, -7, error));
		} else {
			handler.sendEmptyMessage(4);
		}
		return 1;
	}
}
