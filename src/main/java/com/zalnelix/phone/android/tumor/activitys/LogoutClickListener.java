/*
 * If a login_username is stored, a dialog asks whether to log that user out. On confirm,
 * LogoutConfirmListener receives the default shared preferences and the name view to clear. With
 * no stored name, UserLogin opens instead. The negative button has no listener, so it only closes
 * the dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

/** 点击‘退出’ */
class LogoutClickListener implements OnClickListener {
   final Mainmore activity;
   private final TextView nameView;

   LogoutClickListener(Mainmore activity, TextView nameView) {
      this.activity = activity;
      this.nameView = nameView;
   }

   public void onClick(View v) {
      SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
      String userName = PreferenceUtil.getStringPref(activity, "login_username", "");
      // An empty string, which is also the default for a missing key, counts as no user logged in.
      if (!userName.equals("")) {
         new AlertDialog.Builder(activity)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setTitle("温馨提示")
            .setMessage("当前用户：" + userName + "，是否要退出？")
            .setPositiveButton("确定", new LogoutConfirmListener(this, preferences, nameView))
            .setNegativeButton("取消", null)
            .create()
            .show();
      } else {
         activity.startActivity(new Intent(activity, UserLogin.class));
      }
   }
}
