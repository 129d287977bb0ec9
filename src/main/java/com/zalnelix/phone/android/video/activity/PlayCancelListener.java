/*
 * Negative button of the non-WiFi playback prompt. It dismisses the dialog and nothing is played.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;

class PlayCancelListener implements DialogInterface.OnClickListener {
    final DetailPlayClickListener owner;

    PlayCancelListener(DetailPlayClickListener owner){
        this.owner = owner;
    }

  @Override
  public void onClick(DialogInterface dialog, int which){
    dialog.dismiss();
  }
}
