package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class DismissDialogListener3 implements DialogInterface.OnClickListener {
  final User_Identify_First activity;

  DismissDialogListener3(User_Identify_First paramUser_Identify_First) {
    this.activity = paramUser_Identify_First;
  }

  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    paramDialogInterface.dismiss();
  }
}
