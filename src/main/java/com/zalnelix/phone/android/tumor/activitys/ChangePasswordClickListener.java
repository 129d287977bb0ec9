/*
 * Opens the password change screen only for a user whose stored login_username is non-empty, and
 * logs an analytics event with the stored user id first. Any other user gets a short toast asking
 * them to log in.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

class ChangePasswordClickListener implements OnClickListener{
   final Mainmore activity;

   ChangePasswordClickListener(Mainmore activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // The empty default means a missing preference counts as logged out.
      if (!PreferenceUtil.getStringPref(activity, "login_username", "").equals("")) {
         EventHook.getInstance(activity).sendEventMsg("更多-修改密码", PreferenceUtil.getStringPref(activity, "login_userid", ""), "");

         Intent intent = new Intent(activity, UserChangePassword.class);
         activity.startActivity(intent);
      } else {
         Toast.makeText(activity, "请先登陆", Toast.LENGTH_SHORT).show();
      }
   }
}
