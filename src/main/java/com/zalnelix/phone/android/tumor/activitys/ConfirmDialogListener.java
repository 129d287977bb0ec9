/*
 * Dialog button handler that calls exitApp on the identity activity, whichever button it is
 * attached to.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final User_Identify_First activity;

  ConfirmDialogListener(User_Identify_First activity) {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialog, int which) {
    this.activity.exitApp();
  }
}
