/*
 * Opens OtherLogin with a second third-party login address built from the device id and the app id
 * resource, started for a result with request code 1. Unlike the address in QqLoginListener, this
 * one has no source parameter.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.R;

class WeiboLoginListener implements OnClickListener {
   final UserLogin activity;

   WeiboLoginListener(UserLogin activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, OtherLogin.class);
      intent.putExtra("input_url", "http://phone.appvendor.example/weibo_login/index.php?imie=" + activity.deviceId + "&appid=" + activity.getString(R.string.Pull_app_id));
      activity.startActivityForResult(intent, 1);
   }
}
