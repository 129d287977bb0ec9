package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifyPharmacistListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifyPharmacistListener(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(View paramView) {
    Intent localIntent = new Intent(this.activity, User_Identify_Second.class);
    localIntent.putExtra("type", "医药从业人员");
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
