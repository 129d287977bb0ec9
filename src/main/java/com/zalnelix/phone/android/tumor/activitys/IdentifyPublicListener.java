/*
 * Handles the general public choice. It goes straight to User_Identify_Third with its type,
 * skipping the second screen, and finishes the first identity screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifyPublicListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifyPublicListener(User_Identify_First activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    Intent intent = new Intent(this.activity, User_Identify_Third.class);
    intent.putExtra("type", "一般公众");
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
