/*
 * Routes the user-center button. If a non-empty login_username is stored, it opens
 * UserCenterIndex, passing the login activity name and the app id string. Otherwise it sends a
 * login event with the stored login_userid and opens UserLogin.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;
import com.zalnelix.phone.android.tumor.utils.StringUtil;
import com.zalnelix.phone.android.usercenter.activity.UserCenterIndex;
import com.zalnelix.phone.android.tumor.R;

class UserCenterClickListener implements View.OnClickListener {
   final Home home;

   UserCenterClickListener(Home home) {
      this.home = home;
   }

   @Override
   public void onClick(View view) {
      // The stored username alone decides the logged-in state; with the empty default, a missing
      // preference counts as logged out.
      if(StringUtil.isNotEmpty(PreferenceUtil.getStringPref(this.home, "login_username", ""), true)) {
         Intent intent = new Intent(this.home, UserCenterIndex.class);
         intent.putExtra("login_activity_name", Home.LOGIN_CLASS_NAME);
         intent.putExtra("appid", this.home.getString(R.string.Pull_app_id));
         this.home.startActivity(intent);
      } else {
         EventHook.getInstance(this.home).sendEventMsg("用户登录", PreferenceUtil.getStringPref(this.home, "login_userid", ""), "");
         Intent intent = new Intent(this.home, UserLogin.class);
         this.home.startActivity(intent);
      }
   }
}
