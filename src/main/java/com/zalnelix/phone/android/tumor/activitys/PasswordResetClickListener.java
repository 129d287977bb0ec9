/*
 * Validates the password reset form before handing the work to the worker handler. An empty
 * trimmed username or second field gets focus and stops the click. Otherwise the loading dialog
 * shows and resetRunnable is posted.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class PasswordResetClickListener implements View.OnClickListener {
  final UserRePassword activity;

  PasswordResetClickListener(UserRePassword activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    if (!StringUtil.isNotEmpty(this.activity.usernameInput.getText().toString().trim())) {
      this.activity.usernameInput.requestFocus();
      return;
    }
    if (!StringUtil.isNotEmpty(this.activity.passwordInput.getText().toString().trim())) {
      this.activity.passwordInput.requestFocus();
      return;
    }
    this.activity.loadingDialog.show();
    this.activity.workerHandler.post(this.activity.resetRunnable);
  }
}
