/*
 * Click listener that closes the activity it was built with; any click on the attached view
 * finishes that activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
   final Activity activity;

   BackClickListener(Activity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(View view) {
      this.activity.finish();
   }
}
