/*
 * Records login_canceled as true in preferences, sets RESULT_CANCELED for any caller waiting on a
 * result, and closes the login screen.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

// 点击‘以后再说’
class LoginCancelListener implements OnClickListener{
   final UserLogin activity;

   LoginCancelListener(UserLogin activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      PreferenceUtil.putPref(activity, "login_canceled", true);
      activity.setResult(Activity.RESULT_CANCELED);
      activity.finish();
   }
}
