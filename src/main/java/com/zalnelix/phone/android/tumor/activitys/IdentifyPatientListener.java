package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifyPatientListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifyPatientListener(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(View paramView) {
    Intent localIntent = new Intent(this.activity, User_Identify_Third.class);
    localIntent.putExtra("type", "患者及患者家属");
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
