/*
 * Starts MyfavIndexActivity from Mainmore with a bare intent and no extras, leaving the current
 * screen open beneath it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/** 显示我的收藏页面 */
class OpenFavoritesListener implements OnClickListener {
   final Mainmore activity;

   OpenFavoritesListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, MyfavIndexActivity.class);
      activity.startActivity(intent);
   }
}
