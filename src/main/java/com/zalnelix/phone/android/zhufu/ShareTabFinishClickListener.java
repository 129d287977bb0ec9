/*
 * Closes the parent activity that hosts ShareTabActivity when tapped. This relies on the activity
 * being embedded, so that getParent returns a host.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;

class ShareTabFinishClickListener implements android.view.View.OnClickListener {
  final ShareTabActivity activity;

  ShareTabFinishClickListener(ShareTabActivity sharetabactivity) {
    activity = sharetabactivity;
  }

  public void onClick(View view) {
    activity.getParent().finish();
  }
}
