/*
 * Sends a registration request built from the trimmed username, password and email fields of a
 * UserRegister screen, then reports the outcome with a toast. The server reply selects the
 * message: null and codes -1 to -5 mean failure, and any other reply counts as success. On success
 * the credentials are saved to default preferences and the screen closes with RESULT_OK.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.zalnelix.phone.android.usercenter.utils.StringUtil;

import java.net.URLEncoder;
import java.text.MessageFormat;

class RegisterTask implements Runnable {

    final UserRegister register;

    RegisterTask(UserRegister register) {
        this.register = register;
    }

    public void run() {
        String username = register.mLoginText.getText().toString().trim();
        String password = register.mPasswordText.getText().toString().trim();
        String email = register.mEmailText.getText().toString().trim();
        String imie = register.imie;
        // MessageFormat fills {0} to {3} in order; the three text fields are URL-encoded first,
        // while imie is inserted as it stands.
        String url = MessageFormat.format("http://app.example/phone.php?" +
                "mod=reg_new&username={0}&password={1}&email={2}&from=android_health_center&imie={3}",
                URLEncoder.encode(username),
                URLEncoder.encode(password),
                URLEncoder.encode(email),
                imie);
        String resultStr = register.userService.register(url);
        // Dismissing before the branches closes the dialog on every outcome, failures included.
        register.ydDialog.dismiss();
        if (resultStr == null) {
            Toast.makeText(register, "注册失败，请重试", Toast.LENGTH_SHORT).show();

        } else if ("-1".equals(resultStr)) {
            Toast.makeText(register, "用户名已经存在，请重试", Toast.LENGTH_SHORT).show();
        } else if ("-2".equals(resultStr)) {
            Toast.makeText(register, "邮箱已经存在，请重试", Toast.LENGTH_SHORT).show();
        } else if ("-3".equals(resultStr) || "-4".equals(resultStr) || "-5".equals(resultStr)){
            Toast.makeText(register, "用户名含非法字符，请重试", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(register, "注册成功", Toast.LENGTH_SHORT).show();
            SharedPreferences preferences =
                    PreferenceManager.getDefaultSharedPreferences(register);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("last_login_username", username);
            editor.putString("login_username", username);
            // Usernames are stored as typed (trimmed), but the password goes through
            // StringUtil.encrypt first.
            editor.putString("login_password", StringUtil.encrypt(password));
            editor.commit();
            // The result code tells the launching activity that registration succeeded.
            register.setResult(Activity.RESULT_OK);
            register.finish();
        }
    }
}
