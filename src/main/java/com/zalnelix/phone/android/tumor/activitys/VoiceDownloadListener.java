/*
 * Dialog button handler that dismisses the dialog and opens the stored URL with a VIEW intent,
 * showing a toast if no activity can handle it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class VoiceDownloadListener implements DialogInterface.OnClickListener {
   final Home home;
   private final String url;

   VoiceDownloadListener(Home home, String url) {
      this.home = home;
      this.url = url;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
      // Uri.parse does not validate the string; a scheme with no handler surfaces as the
      // ActivityNotFoundException caught below.
      Uri uri = Uri.parse(this.url);

      try {
         Intent intent = new Intent("android.intent.action.VIEW", uri);
         this.home.startActivity(intent);
      } catch (ActivityNotFoundException e) {
         Toast.makeText(this.home, "Google Voice 下载出错，请从官网或相关市场下载", Toast.LENGTH_SHORT).show();
      }
   }
}
