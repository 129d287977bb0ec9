/*
 * Registers a new account from the trimmed username, password and email fields of the UserRegister
 * screen. A null reply or one of the codes -1 to -5 is turned into a message posted through mApp.
 * Any other reply is parsed as JSON and saved as the current login, with the password passed
 * through StringUtils.encrypt and the current time stored as login_dateline. On success it posts a
 * congratulation and opens MyInfoEditor with request code 3005, using the username as the
 * nickname.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.zalnelix.phone.android.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UserRegisterRunnable implements Runnable {
	final UserRegister register;
	
	UserRegisterRunnable(final UserRegister register) {
		this.register = register;
	}

	public void run() {
		String username = register.mLoginText.getText().toString().trim();
		String pwd = register.mPasswordText.getText().toString().trim();
		String email = register.mEmailText.getText().toString().trim();
		String resp = register.userService.register(username, pwd, email);
		JSONObject json;
		
		Log.i("UserRegister", "resp=" + resp);

		if (resp == null) {
			register.mApp.postTask("注册失败，请重试", 0);
		} else if ("-1".equals(resp)) {
			register.mApp.postTask("用户名已经存在，请重试", 0);
		} else if ("-2".equals(resp)) {
			register.mApp.postTask("邮箱已经存在，请重试", 0);
		} else if ("-3".equals(resp)) {
			// Codes -3, -4 and -5 all produce the same illegal-character message.
			register.mApp.postTask("用户名含非法字符，请重试", 0);
		} else if ("-4".equals(resp)) {
			register.mApp.postTask("用户名含非法字符，请重试", 0);
		} else if ("-5".equals(resp)) {
			register.mApp.postTask("用户名含非法字符，请重试", 0);
		} else {
			// Only the JSONObject constructor can throw here, so a parse failure returns before
			// any key is written.
			try {
				json = new JSONObject(resp);
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(register);
				SharedPreferences.Editor editor = prefs.edit();
				// Stamping the time here makes AutoLoginTask's 72-hour window start at
				// registration.
				editor.putLong("login_dateline", System.currentTimeMillis());
				editor.putString("last_login_username", username);
				editor.putString("login_username", username);
				editor.putString("login_password", StringUtils.encrypt(pwd));
				editor.putString("login_userid", json.optString("uid"));
				editor.putString("login_usernickname", json.optString("unickname"));
				editor.putString("login_useravatar", json.optString("uiconurl"));
				editor.putString("login_userinfo", resp);
				editor.commit();
			} catch (JSONException e) {
				Log.e("UserRegister", "解析返回的注册信息失败", e);
				register.mApp.postTask("注册失败，请重试", 0);
				return;
			}

			register.mApp.postTask("祝贺您，注册成功，请完善详细资料", 0);
			Intent i = new Intent(register, MyInfoEditor.class);

			// "from" set to "reg" tells the editor it was opened after registration; introduce and
			// signature start empty.
			i.putExtra("from", "reg");
			i.putExtra("introduce", "");
			i.putExtra("signature", "");
			i.putExtra("nickname", username);
			i.putExtra("avatarUrl",
						"http://image.example/image/application/defaulthead/48px.jpg");
			// The editor's result comes back to register under request code 3005.
			register.startActivityForResult(i, 3005);
		}
	}
}
