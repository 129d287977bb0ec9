package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

class IdentifySkipListener implements View.OnClickListener {
  final User_Identify_First activity;

  IdentifySkipListener(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(View paramView) {
    if (!this.activity.preferences.getString("评论", "").equals("")) {
      this.activity.preferencesEditor.remove("评论");
      this.activity.preferencesEditor.commit();
      this.activity.finish();
      return;
    }
    Intent localIntent = new Intent(this.activity, Home.class);
    this.activity.startActivity(localIntent);
    this.activity.finish();
  }
}
