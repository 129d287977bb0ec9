package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
  final User_Identify_First activity;

  ConfirmDialogListener(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.activity.exitApp();
  }
}
