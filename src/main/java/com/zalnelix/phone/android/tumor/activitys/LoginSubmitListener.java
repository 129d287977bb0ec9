/*
 * Checks the login form, then hands the login work to the activity's worker handler.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.tumor.utils.StringUtil;

class LoginSubmitListener implements OnClickListener{
   final UserLogin activity;

   LoginSubmitListener(UserLogin activity) {
      this.activity = activity;
   }

   public void onClick(View v) {
      // 提交登录信息
      if (!StringUtil.hasText(activity.usernameInput.getText().toString().trim())) {
         activity.usernameInput.requestFocus();
         return;
      }
      if (!StringUtil.hasText(activity.passwordInput.getText().toString().trim())) {
         activity.passwordInput.requestFocus();
         return;
      }
      // The dialog is shown before the post, so it is already up while loginRunnable waits in the
      // queue and runs.
      activity.loadingDialog.show();
      activity.workerHandler.post(activity.loginRunnable);
   }
}
