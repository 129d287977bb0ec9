/*
 * Skip button on the second identity screen. If the stored "评论" preference is non-empty, it
 * removes that key and only closes the screen; otherwise it opens Home and closes the screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifySecondSkipListener implements View.OnClickListener {
  final User_Identify_Second activity;

  IdentifySecondSkipListener(User_Identify_Second activity) {
    this.activity = activity;
  }

  public void onClick(View v) {
    if (!this.activity.preferences.getString("评论", "").equals("")) {
      this.activity.preferencesEditor.remove("评论");
      // commit writes the removal before finish, so the key is already gone when the underlying
      // screen resumes.
      this.activity.preferencesEditor.commit();
      this.activity.finish();
      return;
    }
    Intent intent = new Intent(this.activity, Home.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }
}
