package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class PasswordResetClickListener implements View.OnClickListener {
  final UserRePassword activity;

  PasswordResetClickListener(UserRePassword paramUserRePassword) {
    this.activity = paramUserRePassword;
  }

  public void onClick(View paramView) {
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
