/*
 * Handles the pharmacy worker choice. It opens User_Identify_Second with its type and finishes the
 * first identity screen, so back does not return to it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifyPharmacistListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifyPharmacistListener(User_Identify_First activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.activity, User_Identify_Second.class);
    intent.putExtra("type", "医药从业人员");
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
