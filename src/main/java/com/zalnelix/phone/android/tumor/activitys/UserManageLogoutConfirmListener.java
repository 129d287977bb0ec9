/*
 * Logs the user out when the confirm button of a dialog is pressed. It blanks the stored username
 * and user id and clears the text view that shows the name.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

class UserManageLogoutConfirmListener implements DialogInterface.OnClickListener {
  final LogoutOrLoginListener listener;
  private final SharedPreferences preferences;
  private final TextView textView;

  UserManageLogoutConfirmListener(LogoutOrLoginListener listener, SharedPreferences preferences, TextView textView) {
    this.listener = listener;
    this.preferences = preferences;
    this.textView = textView;
  }

  public void onClick(DialogInterface dialog, int which) {
    // The keys are overwritten with empty strings, not removed, so later reads find "" rather than
    // their defaults.
    PreferenceUtil.writePreference(this.preferences, "login_username", "");
    PreferenceUtil.writePreference(this.preferences, "login_userid", "");
    // Only this view is cleared; no other screen state changes here.
    this.textView.setText("");
  }
}
