/*
 * Opens UserRegister through the activity held by the UserManage object; the field named activity
 * is that UserManage, hence activity.activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener {
  final UserManage activity;

  OpenRegisterListener(UserManage activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.activity.startActivity(new Intent(this.activity.activity, UserRegister.class));
  }
}
