/*
 * Uploads profile edits in the background: it shows a sending notice, posts the changed fields,
 * then hides the notice and either has the editor send its data on success or shows a failure
 * message. It runs with four strings: gender, nickname, introduction and signature, in that order.
 */
package com.zalnelix.phone.android.zhufu;

import android.os.AsyncTask;

import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.ResourceUtils;
import com.zalnelix.phone.android.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

class UserInfoUpdateTask extends AsyncTask<String, Void, Boolean> {
	final MyInfoEditor editor;

	UserInfoUpdateTask(MyInfoEditor editor) {
		super();
		this.editor = editor;
	}

	protected Boolean uploadUserInfo(String... params) {
		// An empty id is sent when no login id is stored.
		String userID = PrefUtils.getString(editor, "login_userid", "");
		Map<String, Object> parts = new HashMap<String, Object>();

		parts.put("uid", userID);
		parts.put("gender", params[0]);
		// Nickname, intro and sign are sent only when they differ from the editor's stored values;
		// gender is always sent.
		if (!editor.nickname.equals(params[1])) {
			parts.put("nickname", params[1]);
		}
		if (!editor.introduce.equals(params[2])) {
			parts.put("intro", params[2]);
		}
		if (!editor.signature.equals(params[3])) {
			parts.put("sign", params[3]);
		}

		// The four location fields are sent together, each through safeString, whenever the editor
		// flags a location change.
		if (editor.locationChanged) {
			parts.put("city", StringUtils.safeString(editor.city));
			parts.put("dist", StringUtils.safeString(editor.dist));
			parts.put("circle", StringUtils.safeString(editor.circle));
			parts.put("cid", StringUtils.safeString(editor.cid));
		}

		// The image is attached only when set and the file still exists.
		if (editor.imageUpload != null && editor.imageUpload.exists()) {
			parts.put("file", editor.imageUpload);
		}

		String jsonString = HttpUtils2.post("http://share.example/share.php?mod=uinfo_update", parts, true);

		// Success only when the trimmed reply is exactly "0"; anything else, including an empty
		// reply, counts as failure.
		return StringUtils.isNotEmpty(jsonString, true) && "0".equals(jsonString.trim()) ? true : false;

	}

	protected void onUploadResult(Boolean result) {
		super.onPostExecute(result);
		editor.hideNotification();
		if (result) {
			editor.sendData();
		} else {
			editor.showNotification(ResourceUtils.getString(editor, "main_update_userinfo_fail"));
		}
	}

	@Override
	protected Boolean doInBackground(String... params) {
		return uploadUserInfo(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		onUploadResult(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		editor.showProgressNotification(ResourceUtils.getString(editor, "share_tip_data_sendding"));
	}
}
