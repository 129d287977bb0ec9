/*
 * Re-checks the saved login for MainTabActivity on a background thread. After a half-second pause
 * it reads the stored login time. If the user is not switching accounts and more than 72 hours
 * have passed, it logs in again with the stored username and password and writes the returned
 * profile fields back to default shared preferences. A negative result reaches onPostExecute,
 * which removes the stored login keys except last_login_username and shows a not-logged-in toast.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.zhufu.bussiness.UserService;

import org.json.JSONException;
import org.json.JSONObject;

class AutoLoginTask extends AsyncTask<Void, Integer, Integer> {
	final MainTabActivity activity;
	
	AutoLoginTask(MainTabActivity activity) {
		this.activity = activity;
	}
	
	protected Integer checkLogin(Void... params) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// A missing login time defaults to 0, so it always counts as older than 72 hours
		// (72*60*60*1000 = 259,200,000 ms).
		long loginDateline = PrefUtils.getLong(activity, "login_dateline", 0L);

		// 非切换用户，且登录超过72小时，则重新登录
		if (!activity.switchUser
				&& System.currentTimeMillis() - loginDateline > 72 * 60 * 60 * 1000) {
			// 自动登录
			String username = PrefUtils.getString(activity, "login_username", "");
			String pwd = PrefUtils.getString(activity, "login_password", "");
			String resp = UserService.getInstance().login(username, pwd);
			
			Log.i("MainTabActivity", "login.resp=" + resp);

			// A null reply and unparseable JSON both return -1, so onLoginChecked clears the saved
			// login.
			if (resp == null) {
				return -1;
			}

			JSONObject j;
			try {
				j = new JSONObject(resp);
			} catch (JSONException e) {
				AppLogger.error(activity.getComponentName()
						.flattenToShortString()
						+ " " + "解析用户登录信息出错", e);
				j = null;
			}

			if (j == null) {
				return -1;
			}

			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("login_username", username);
			editor.putString("login_password", pwd);
			// optString yields an empty string for a missing field rather than throwing.
			editor.putString("login_userid", j.optString("uid"));
			editor.putString("login_usernickname", j.optString("unickname"));
			editor.putString("login_useravatar", j.optString("uiconurl"));
			editor.putString("login_userinfo", resp);
			editor.putString("last_login_username", username);
			editor.commit();
		}

		// Also returned when no re-login was needed, which leaves preferences untouched.
		return 0;
	}

	protected void onLoginChecked(Integer result) {
		// Called from onPostExecute, so the superclass hook is invoked here directly.
		super.onPostExecute(result);

		if (result < 0) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			SharedPreferences.Editor editor = prefs.edit();
			editor.remove("login_dateline");
			editor.remove("login_username");
			editor.remove("login_password");
			editor.remove("login_userid");
			editor.remove("login_usernickname");
			editor.remove("login_useravatar");
			editor.remove("login_userinfo");
			editor.commit();

			Toast.makeText(activity, "您尚未登录", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return checkLogin(params);
	}

	@Override
	protected void onPostExecute(Integer result) {
		onLoginChecked(result);
	}
}
