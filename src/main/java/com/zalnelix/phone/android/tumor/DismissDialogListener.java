/*
 * Dialog button listener that only dismisses the dialog and leaves UpdateStatus4KaixinActivity
 * running, unlike DismissAndFinishListener, which also finishes it.
 */
package com.zalnelix.phone.android.tumor;

import android.content.DialogInterface;

class DismissDialogListener implements android.content.DialogInterface.OnClickListener {
    final UpdateStatus4KaixinActivity activity;

  DismissDialogListener(UpdateStatus4KaixinActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

}
