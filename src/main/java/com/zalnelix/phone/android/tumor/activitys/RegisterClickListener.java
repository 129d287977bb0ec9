/*
 * Posts a RegisterRunnable to the login screen's worker handler instead of starting the
 * registration screen directly from the click.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

// 点击‘用户注册’
class RegisterClickListener implements OnClickListener {
   final UserLogin activity;

   RegisterClickListener(UserLogin activity) {
      this.activity = activity;
   }

   public void onClick(View v) {// 用户注册
      activity.workerHandler.post(new RegisterRunnable(this));
   }
}
