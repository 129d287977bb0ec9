/*
 * Validates the registration form in this order: username, password, confirmation match, then
 * phoneInput. The first failing field gets focus and a toast. When all checks pass, it shows the
 * loading dialog and posts registerRunnable to workerHandler.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class RegisterFormClickListener implements View.OnClickListener {
  final UserRegister activity;

  RegisterFormClickListener(UserRegister activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    if (!StringUtil.isNotEmpty(this.activity.usernameInput.getText().toString().trim())) {
      this.activity.usernameInput.requestFocus();
      Toast.makeText(this.activity, "用户名不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    String password = this.activity.passwordInput.getText().toString().trim();
    if (!StringUtil.isNotEmpty(password)) {
      this.activity.passwordInput.requestFocus();
      Toast.makeText(this.activity, "密码不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    String confirm = this.activity.confirmInput.getText().toString();
    // Only the password is trimmed, so password "abc " becomes "abc", while confirmation "abc "
    // stays as typed and fails the match.
    if (!password.equals(confirm)) {
      Toast.makeText(this.activity, "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
      this.activity.confirmInput.requestFocus();
      return;
    }
    // phoneInput's text is what RegisterTask later sends as the email value.
    if (!StringUtil.isNotEmpty(this.activity.phoneInput.getText().toString().trim())) {
      this.activity.phoneInput.requestFocus();
      Toast.makeText(this.activity, "邮箱不能为空", Toast.LENGTH_SHORT).show();
      return;
    }
    this.activity.loadingDialog.show();
    this.activity.workerHandler.post(this.activity.registerRunnable);
  }
}
