/*
 * Finishes the UserManage screen on tap, without setting any result before it closes.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

class UserManageCloseListener implements OnClickListener{
   final UserManage activity;

   UserManageCloseListener(UserManage activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      activity.finish();
   }
}
