/*
 * Copies the checkbox state into UserLogin.rememberAccount on each change, so the field follows
 * the box once the listener is attached.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;

class RememberCheckListener implements OnCheckedChangeListener{
   final UserLogin activity;

   RememberCheckListener(UserLogin activity) {
      this.activity = activity;
   }

   public void onCheckedChanged(CompoundButton v, boolean checked) {
      activity.rememberAccount = checked;
   }
}
