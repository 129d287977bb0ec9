/*
 * Runs when the logout dialog is confirmed. It writes empty strings over the stored user name and
 * user id and blanks the name view on screen. Empty strings are what ChangePasswordClickListener
 * and LogoutClickListener read as logged out.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.zalnelix.phone.android.tumor.utils.PreferenceUtil;

class LogoutConfirmListener implements android.content.DialogInterface.OnClickListener {
   final LogoutClickListener listener;
   private final SharedPreferences preferences;
   private final TextView nameView;

   LogoutConfirmListener(LogoutClickListener listener, SharedPreferences preferences, TextView nameView) {
      this.listener = listener;
      this.preferences = preferences;
      this.nameView = nameView;
   }

   public void onClick(DialogInterface dialog, int which) {
      PreferenceUtil.writePreference(preferences, "login_username", "");
      PreferenceUtil.writePreference(preferences, "login_userid", "");
      nameView.setText("");
   }
}
