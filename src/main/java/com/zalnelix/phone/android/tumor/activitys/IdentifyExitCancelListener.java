/*
 * Dialog button that only dismisses its dialog.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class IdentifyExitCancelListener implements DialogInterface.OnClickListener {
  final User_Identify_First activity;

  IdentifyExitCancelListener(User_Identify_First activity) {
    this.activity = activity;
  }

  /**
   * Dismissing leaves the activity open.
   */
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
