package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {
  final UserManage activity;

  OpenRegisterListener(UserManage paramUserManage) {
    this.activity = paramUserManage;
  }

  public void onClick(View paramView) {
    this.activity.activity.startActivity(new Intent(this.activity.activity, UserRegister.class));
  }
}
