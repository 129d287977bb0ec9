/*
 * Switches between logout and login on the user management screen. When a login username is
 * stored, it shows a confirm dialog naming that user. The dialog's confirm button is handled by
 * UserManageLogoutConfirmListener, which receives the preferences and text view. With no stored
 * username, it opens UserLogin.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

class LogoutOrLoginListener implements View.OnClickListener {
  final UserManage manage;
  /**
   * Not used here; it is handed on to the logout confirm listener.
   */
  private final TextView textView;

  LogoutOrLoginListener(UserManage manage, TextView textView) {
    this.manage = manage;
    this.textView = textView;
  }

  public void onClick(View v) {
    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.manage.activity);
    String str = PreferenceUtil.getStringPref(this.manage.activity, "login_username", "");
    if (!str.equals("")) {
      // The cancel button has a null listener, so it only dismisses the dialog.
      new AlertDialog.Builder(this.manage.activity).setIcon(android.R.drawable.ic_dialog_alert).setTitle("温馨提示").setMessage("当前用户：" + str + "，是否要退出？").setPositiveButton("确定", new UserManageLogoutConfirmListener(this, preferences, this.textView)).setNegativeButton("取消", null).create().show();
      return;
    }
    this.manage.activity.startActivity(new Intent(this.manage.activity, UserLogin.class));
  }
}
