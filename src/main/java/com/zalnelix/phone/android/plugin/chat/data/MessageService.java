/*
 * Client the chat screen uses to talk to the chat server. Each public call builds a field map with
 * an action, post sends it as one multipart request through NetworkManager's shared client, and
 * Gson parses the JSON reply into ChatMessage objects. One instance serves the process, with the
 * server URL read from resources when it is first created. Any network failure, non-200 status or
 * unparsable reply is logged and reaches the caller as null.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.plugin.chat.AppGlobals;
import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.io.File;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/**
 * Client of the chat server, whose address is the string resource chat_server_url. Every call
 * posts its fields with an "action" naming the operation: post_message, post_img and post_voice
 * answer with the stored message as JSON, get_message with a JSON array of the messages sent to
 * the user since the last fetch, get_loop_config with "pollMs,timeoutMs".
 */
public class MessageService {
	public static final String TAG = "MessageService";
	/**
	 * Created lazily under the class lock in getInstance. The Context of the first call is used
	 * only to read the URL, and later calls reuse it whatever Context they pass.
	 */
	private static MessageService instance = null;
	private final String serverUrl;
	private final Gson gson = new Gson();

	private MessageService(Context context) {
		ResourceHelper helper = ResourceHelper.getInstance(context);
		this.serverUrl = context.getString(helper.getResourceId("string", "chat_server_url"));
	}

	public static synchronized MessageService getInstance(Context context) {
		if (instance == null) {
			instance = new MessageService(context);
		}
		return instance;
	}

	/**
	 * Sends a text message from fromUid to toUid; the chat screen passes its partner first.
	 * Returns the stored message, or null when the send failed.
	 */
	public ChatMessage sendMessage(String toUid, String fromUid, String message) {
		HashMap params = new HashMap();
		params.put("action", "post_message");
		params.put("from_uid", fromUid);
		params.put("to_uid", toUid);
		// Text messages always carry AppGlobals.appName, while fetchMessages and loadLoopConfig
		// take the app id from their caller.
		params.put("app", AppGlobals.appName);
		params.put("message", message);
		return toMessage(post(params));
	}

	/**
	 * Sends a picture: params holds from_uid, to_uid, app and the picture as a File under "file".
	 */
	public ChatMessage sendMessage(HashMap params) {
		// A caller may set its own action; a map without one is posted as a picture.
		if (!params.containsKey("action")) {
			params.put("action", "post_img");
		}
		return toMessage(post(params));
	}

	/**
	 * Sends a recording: params is as for a picture, with action "post_voice".
	 */
	public ChatMessage sendVoice(HashMap params) {
		// No default action is filled in here, so the caller puts "post_voice" into params itself.
		return toMessage(post(params));
	}

	/**
	 * The messages sent to toUid that it hasn't fetched yet, oldest first; null when there are
	 * none or the server can't be reached.
	 */
	public ChatMessage[] fetchMessages(String toUid, String appId) {
		HashMap params = new HashMap();
		params.put("action", "get_message");
		params.put("to_uid", toUid);
		params.put("app", appId);
		String response = post(params);
		if (response == null) {
			return null;
		}
		try {
			ChatMessage[] messages = gson.fromJson(response, ChatMessage[].class);
			// An empty array is turned into null, so callers only test for null.
			return messages == null || messages.length == 0 ? null : messages;
		} catch (RuntimeException e) {
			Log.e(TAG, "bad reply: " + response, e);
			return null;
		}
	}

	/**
	 * The polling configuration for the app, "pollMs,timeoutMs"; null when it can't be read.
	 */
	public String loadLoopConfig(String appId) {
		HashMap params = new HashMap();
		params.put("action", "get_loop_config");
		params.put("app", appId);
		String response = post(params);
		// After trimming, the reply must be two digit runs joined by a comma. " 5000,30000 " gives
		// "5000,30000", while "5000" alone or "-1,0" gives null.
		return response == null || !response.trim().matches("\\d+,\\d+") ? null : response.trim();
	}

	private ChatMessage toMessage(String response) {
		if (response == null) {
			return null;
		}
		try {
			ChatMessage message = gson.fromJson(response, ChatMessage.class);
			// A reply that parses but has no id counts as a failed send.
			return message == null || message.id == null ? null : message;
		} catch (RuntimeException e) {
			Log.e(TAG, "bad reply: " + response, e);
			return null;
		}
	}

	/**
	 * Posts the fields as multipart form data (a File goes as a file part; null values are left
	 * out) and returns the body of a 200 reply, else null.
	 */
	private String post(Map params) {
		HttpPost post = new HttpPost(serverUrl);
		try {
			MultipartEntity entity = new MultipartEntity();
			// The map is untyped. A key that is not a String fails the cast, which the catch below
			// turns into null.
			for (Iterator it = params.entrySet().iterator(); it.hasNext();) {
				Map.Entry entry = (Map.Entry) it.next();
				Object value = entry.getValue();
				if (value instanceof File) {
					entity.addPart((String) entry.getKey(), new FileBody((File) value));
				} else if (value != null) {
					entity.addPart((String) entry.getKey(),
							StringBody.create(String.valueOf(value), "text/plain", Charset.forName(HTTP.UTF_8)));
				}
			}
			post.setEntity(entity);
			HttpResponse response = NetworkManager.getInstance().getHttpClient().execute(post);
			HttpEntity body = response.getEntity();
			// The body is read before the status check, so the entity is fully consumed even on an
			// error reply and the shared client can reuse its connection.
			String result = body == null ? null : EntityUtils.toString(body, HTTP.UTF_8);
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				return result;
			}
			Log.e(TAG, "server answered " + response.getStatusLine() + " to " + params.get("action"));
		} catch (Exception e) {
			// Aborting releases the connection held by a request that failed partway.
			post.abort();
			Log.e(TAG, "request failed: " + params.get("action"), e);
		}
		return null;
	}
}
