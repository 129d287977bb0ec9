package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

class LogoutConfirmListener2 implements DialogInterface.OnClickListener {
  final LogoutOrLoginListener listener;
  private final SharedPreferences preferences;
  private final TextView textView;

  LogoutConfirmListener2(LogoutOrLoginListener paramLogoutOrLoginListener, SharedPreferences paramSharedPreferences, TextView paramTextView) {
    this.listener = paramLogoutOrLoginListener;
    this.preferences = paramSharedPreferences;
    this.textView = paramTextView;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    PreferenceUtil.writePreference(this.preferences, "login_username", "");
    PreferenceUtil.writePreference(this.preferences, "login_userid", "");
    this.textView.setText("");
  }
}
