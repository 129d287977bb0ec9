/*
 * Closes the voice download dialog and does nothing else.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

/**
 * Dialog button that only closes the dialog.
 */
class VoiceDownloadCancelListener implements DialogInterface.OnClickListener {
   final Home home;

   VoiceDownloadCancelListener(Home home) {
      this.home = home;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
