/*
 * Sends a password reset request and reports the outcome. It appends the username, the
 * passwordInput text as the email, and a fixed title to the repassword_url resource, then
 * downloads the reply through appConfig. After dismissing the loading dialog, it maps "-1", "-2"
 * and "0" to toasts, finishing the screen only on "0".
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.Toast;
import com.zalnelix.phone.android.tumor.R;

class PasswordResetTask implements Runnable {
  final UserRePassword activity;

  PasswordResetTask(UserRePassword activity) {
    this.activity = activity;
  }

  public void run() {
    Toast.makeText(this.activity, R.string.data_sending_tip, Toast.LENGTH_SHORT).show();
    String username = this.activity.usernameInput.getText().toString().trim();
    String email = this.activity.passwordInput.getText().toString().trim();
    // The resource must already contain a query string, since every parameter here is joined with
    // a leading '&'.
    String url = this.activity.getString(R.string.repassword_url) + "&username=" + username + "&email=" + email + "&title=" + "肿瘤医生" + "[重置密码]";
    String result = this.activity.appConfig.downloadString(url);
    this.activity.loadingDialog.dismiss();
    if ("-1".equals(result)) {
      Toast.makeText(this.activity, "用户名和邮箱不匹配", Toast.LENGTH_SHORT).show();
      return;
    }
    if ("-2".equals(result)) {
      Toast.makeText(this.activity, "邮件发送失败，请重试", Toast.LENGTH_SHORT).show();
      return;
    }
    // Any other reply, including null, shows no result toast and keeps the screen open.
    if ("0".equals(result)) {
      Toast.makeText(this.activity, "邮件已发送，请查收", Toast.LENGTH_SHORT).show();
      this.activity.finish();
    }
  }
}
