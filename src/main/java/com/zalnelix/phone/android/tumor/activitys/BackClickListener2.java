package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
  final Tumor_Medicines activity;

  BackClickListener2(Tumor_Medicines activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    this.activity.finish();
  }
}
