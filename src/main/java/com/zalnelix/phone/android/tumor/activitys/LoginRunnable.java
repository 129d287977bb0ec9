/*
 * Logs in from the screen's inputs, posting the username and encoded password to two endpoints. A
 * null response from the first shows a failure toast; otherwise the user id from the first and the
 * profile JSON from the second are saved to default preferences, and the activity finishes with
 * RESULT_OK.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;
import com.zalnelix.phone.android.tumor.R;

/**
 * 登陆处理任务
 */
class LoginRunnable implements Runnable {
	final UserLogin login;
	
	LoginRunnable(UserLogin login) {
		this.login = login;
	}

	@Override
	public void run() {
		
		String username = login.usernameInput.getText().toString().trim();
		String password = login.passwordInput.getText().toString().trim();
		// The encoded form is both sent and stored as login_password.
		String phenetic = StringUtil.encode(password);

		// Only this response decides success; its whole text is stored as the user id.
		String resp = login.appConfig.postCredentials(login.getString(R.string.user_login_url), username, phenetic);
		String login_resp = login.appConfig.postCredentials("http://phone.tumorapp.example/phone.php?mod=login_new", username, phenetic);
		
		login.loadingDialog.dismiss();

		if (resp == null) {
			Toast.makeText(login, "登录失败，请重试", Toast.LENGTH_SHORT).show();
		} else {
			Log.i("UserLogin", "login.resp=" + login_resp);
			JSONObject jsonObj = null;
			
			try {
				// A null or malformed second response becomes an empty object, so nickname and
				// avatar are stored as empty strings.
				jsonObj = new JSONObject(login_resp == null ? "{}" : login_resp);
			} catch (JSONException e) {
				jsonObj = new JSONObject();
			}
			Toast.makeText(login, "登录成功", Toast.LENGTH_SHORT).show();

			SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(login).edit();
			editor.putString("login_username", username);
			editor.putString("login_userid", resp);
			editor.putString("login_password", phenetic);
			editor.putLong("login_dateline", System.currentTimeMillis());
			editor.putString("login_usernickname", jsonObj.optString("unickname"));
			editor.putString("login_useravatar", jsonObj.optString("uiconurl"));
			editor.putString("login_userinfo",login_resp);
			if (login.rememberAccount)
				editor.putString("last_login_username", username);
			else
				editor.putString("last_login_username", "");
			// commit writes synchronously, so the prefs are saved before finish returns RESULT_OK.
			editor.commit();

			login.setResult(Activity.RESULT_OK);
			login.finish();
		} 
	}
}
