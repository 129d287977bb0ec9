package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifyPublicListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifyPublicListener(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(View paramView) {
    Intent localIntent = new Intent(this.activity, User_Identify_Third.class);
    localIntent.putExtra("type", "一般公众");
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
