/*
 * Dialog button listener that only dismisses its dialog; onClick never uses the stored activity.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
   final HospitalSearchActivity activity;

   DialogDismissListener(HospitalSearchActivity searchActivity) {
      this.activity = searchActivity;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
