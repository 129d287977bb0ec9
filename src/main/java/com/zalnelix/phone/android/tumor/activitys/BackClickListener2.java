package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class BackClickListener2 implements View.OnClickListener {
  final Tumor_Medicines activity;

  BackClickListener2(Tumor_Medicines paramTumor_Medicines) {
    this.activity = paramTumor_Medicines;
  }

  public void onClick(View paramView) {
    this.activity.finish();
  }
}
