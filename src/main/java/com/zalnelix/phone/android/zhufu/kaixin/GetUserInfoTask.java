/*
 * Fetches the current account's name in the background and reports the outcome to a Handler, while
 * the activity shows a progress notification. Callers pass three arguments in order: a d instance,
 * the Handler and a Context. The background step calls a on the d instance with /users/me.json,
 * gives the reply to j.c, and reads the name field if no KaixinError comes back. Each outcome
 * becomes a message code: 3 with the name, -7 with the error, and other codes for failures, and
 * the notification is hidden afterwards.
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
import java.net.MalformedURLException;

import org.json.JSONException;
import org.json.JSONObject;

class GetUserInfoTask extends AsyncTask<Object, Void, Integer> {

	private static final String TAG = "GetUserInfoTask";

	private static final String USER_INFO_PATH = "/users/me.json";

	private String userName;
	final UpdateStatus4KaixinActivity activity;
	
	/**
	 * Assigned from params[1] during each run; every result message is sent to it.
	 */
	private Handler handler;
	
	GetUserInfoTask(UpdateStatus4KaixinActivity activity) {
		this.activity = activity;
	}
	/**
	 * getString throws JSONException when the reply lacks name, which fetchUserInfo reports as -3.
	 */
	private String parseUserName(String jsonStr) throws JSONException {
		JSONObject jsonObj = new JSONObject(jsonStr);
		String useName = jsonObj.getString("name");

		return useName;
	}   
	
	@Override
	protected Integer doInBackground(Object... params) {
		return fetchUserInfo(params);
	}

	/**
	 * Returns 1 on every path except the failed argument check; the real outcome travels in the
	 * message's what field.
	 */
	protected Integer fetchUserInfo(Object... params) {
		// 参数检查
		if (params == null || params.length == 0 || params.length != 3) {
			// 信息有误
			handler.sendEmptyMessage(-2);
			return 0;
		}

		d session = (d) params[0];
		handler = (Handler) params[1];
		Context context = (Context) params[2];

		Bundle bundle = new Bundle();
		// Limits the requested fields, though only name is read from the reply.
		bundle.putString("fields", "uid,name,gender");

		String jsonStr = null;
		try {
			// Runs on the background thread; a null reply gets the same code, -1, as an
			// IOException.
			jsonStr = session.a(context, USER_INFO_PATH, bundle, "GET");
			if (jsonStr == null) {
				// 信息有误
				handler.sendEmptyMessage(-1);
				return 1;
			}

			// This check runs before parsing, so an error reply goes out as -7 with the
			// KaixinError rather than as a parse failure.
			KaixinError kaixinError = j.c(jsonStr);
			if (kaixinError != null) {
				Message msg = Message.obtain();
				msg.what = -7;
				msg.obj = kaixinError;
				handler.sendMessage(msg);
				return 1;
			}

			userName = parseUserName(jsonStr);
			Message msg = Message.obtain();
			msg.what = 3;
			msg.obj = userName;
			handler.sendMessage(msg);

			return 1;
		} catch (MalformedURLException me) {
			Log.e(TAG, "", me);
			handler.sendEmptyMessage(-4);
			return 1;
		} catch (JSONException je) {
			Log.e(TAG, "", je);
			// 解析有误
			handler.sendEmptyMessage(-3);
			return 1;
		} catch (IOException ioe) {
			Log.e(TAG, "", ioe);
			// 信息有误
			handler.sendEmptyMessage(-1);
			return 1;
		} catch (Exception e) {
			Log.e(TAG, "", e);
			handler.sendEmptyMessage(0);
			return 1;
		}
	}

	@Override
	protected void onPreExecute() {
		activity.showProgressNotification("正在获取账号信息...");
	}

	@Override
	protected void onPostExecute(Integer result) {
		// The result is ignored, so the notification is hidden after every outcome.
		dismissNotification(result);
	}

	protected void dismissNotification(Integer result) {
		activity.hideNotification();
	}  
}
