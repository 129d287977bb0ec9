/*
 * Runs one login attempt for the UserLogin activity: it reads the trimmed username and password
 * fields and sends them through the user service to two endpoints. It then either shows a failure
 * toast or saves the session to default shared preferences and closes the activity with RESULT_OK.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

class LoginRunnable implements Runnable {
    final UserLogin login;

    LoginRunnable(UserLogin login) {
        this.login = login;
    }

    @Override
    public void run() {
        String username = login.mLoginText.getText().toString().trim();
        String webpassword = login.mPasswordText.getText().toString().trim();
        // The encrypted password, not the typed one, is both sent and stored under login_password.
        String password = StringUtil.encrypt(webpassword);
        // the plain login answer is stored as the user id, the login_new answer as the user info JSON
        String resp = login.userService.login("http://api.example/phone.php?mod=login", username, password);
        String resps = login.userService.login("http://api.example/phone.php?mod=login_new", username, password);
        // The progress dialog is dismissed before either branch, so it closes on failure too.
        login.ydDialog.dismiss();
        // Only the first response decides success, so a null second response still logs in with
        // empty nickname and avatar.
        if (resp == null) {
            Toast.makeText(login, "登录失败，请重试", Toast.LENGTH_SHORT).show();
        } else {
            Log.i("UserLogin", "login.resp=" + resps);
            JSONObject jObject = null;
            try {
                // If parsing fails, jObject stays null and the same empty-string fallbacks apply.
                jObject = resps != null ? new JSONObject(resps) : null;
            } catch (JSONException e) {
            }
            Toast.makeText(login, "登录成功", Toast.LENGTH_SHORT).show();

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(login).edit();
            editor.putString("login_username", username);
            editor.putString("login_userid", resp);
            editor.putString("login_password", password);
            editor.putLong("login_dateline", System.currentTimeMillis());
            editor.putString("login_usernickname", jObject != null ? jObject.optString("unickname") : "");
            editor.putString("login_useravatar", jObject != null ? jObject.optString("uiconurl") : "");
            editor.putString("login_userinfo", resps);
            if (login.mSaveUsername) {
                editor.putString("last_login_username", username);
            } else {
                // Writing an empty name clears any username kept by an earlier login.
                editor.putString("last_login_username", "");
            }
            editor.commit();
            login.setResult(Activity.RESULT_OK);
            login.finish();
        }
    }
}
