/*
 * Click listener that finishes the HospitalSearchActivity it was built with whenever the attached
 * view is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
   final HospitalSearchActivity activity;

   FinishClickListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
