/*
 * Registers a user account against a remote URL and turns the server's reply into user feedback
 * and stored login state. Username, password and email are read from the activity's inputs and
 * filled into a URL template. The reply is checked against fixed negative error codes, and each
 * one shows a toast and stops. Any other reply counts as success: it saves login details to
 * default shared preferences and closes the activity with `RESULT_OK`.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import java.net.URLEncoder;
import java.text.MessageFormat;

import org.json.JSONException;
import org.json.JSONObject;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import android.app.Activity;

class RegisterTask implements Runnable {
  final UserRegister activity;

  RegisterTask(UserRegister activity) {
    this.activity = activity;
  }

  public void run() {
    String username = this.activity.usernameInput.getText().toString().trim();
    String password = this.activity.passwordInput.getText().toString().trim();
    String deviceId = this.activity.deviceId;
    String email = this.activity.phoneInput.getText().toString().trim();
    // The four arguments fill template placeholders 0 to 3 in order. The first three are
    // URL-encoded, but `deviceId` is inserted as is.
    String url = MessageFormat.format(this.activity.getString(R.string.user_register_url), new Object[] { URLEncoder.encode(username), URLEncoder.encode(password), URLEncoder.encode(email), deviceId });
    String result = this.activity.appConfig.downloadUtf8(url);
    // The dialog is dismissed before any outcome check, so every return path below leaves it
    // closed.
    this.activity.loadingDialog.dismiss();
    if (result == null) {
      Toast.makeText(this.activity, "注册失败，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    if ("-1".equals(result)) {
      Toast.makeText(this.activity, "用户名已经存在，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    if ("-2".equals(result)) {
      Toast.makeText(this.activity, "邮箱已经存在，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    // Codes -3, -4 and -5 all produce the same illegal-character message.
    if (("-3".equals(result)) || ("-4".equals(result)) || ("-5".equals(result))) {
      Toast.makeText(this.activity, "用户名含非法字符，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    if ("-6".equals(result)) {
      Toast.makeText(this.activity, "邮箱格式不正确，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    // Any reply that is not null or a listed code lands here, including text that is not JSON.
    Toast.makeText(this.activity, "注册成功", Toast.LENGTH_SHORT).show();
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
    editor.putString("last_login_username", username);
    try {
      // `optString` yields an empty string if "uid" is absent. If the reply is not JSON, the
      // exception skips only `login_userid`, and the username and password are still saved.
      String uid = new JSONObject(result).optString("uid");
      Log.e("qwerqwer", uid);
      editor.putString("login_userid", uid);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    editor.putString("login_username", username);
    // The password is stored after passing through `StringUtil.encode`, not as typed.
    editor.putString("login_password", StringUtil.encode(password));
    // `commit` writes synchronously, so the preferences are saved before the result is set and the
    // activity finishes.
    editor.commit();
    this.activity.setResult(Activity.RESULT_OK);
    this.activity.finish();
  }
}
