/*
 * Opens the OtherLogin web screen with a third-party login address built from the device id and
 * the app id string resource, and waits for its result.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.R;

class QqLoginListener implements OnClickListener {
   final UserLogin activity;

   QqLoginListener(UserLogin activity) {
      this.activity = activity;
   }
   public void onClick(View v) {
      Intent intent = new Intent(activity, OtherLogin.class);
      intent.putExtra("input_url", "http://phone.appvendor.example/source/module/otherlogin/qq/qq_to_login.php?imie=" + activity.deviceId + "&appid=" + activity.getString(R.string.Pull_app_id) + "&source=肿瘤");
      // Request code 1 is also used by RegisterRunnable and WeiboLoginListener, so the code alone
      // does not show which screen returned.
      activity.startActivityForResult(intent, 1);
   }
}
