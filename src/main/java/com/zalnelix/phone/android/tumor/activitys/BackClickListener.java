package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class BackClickListener implements View.OnClickListener {
   final HospitalSearchActivity activity;

   BackClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
