/*
 * Opens UserRePassword from the login screen with a plain intent; it is not started for a result,
 * so nothing comes back to UserLogin.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

// 点击‘找回密码’
class RePasswordClickListener  implements OnClickListener {
   final UserLogin activity;

   RePasswordClickListener (UserLogin activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      Intent intent = new Intent(activity, UserRePassword.class);
      activity.startActivity(intent);
   }
}
