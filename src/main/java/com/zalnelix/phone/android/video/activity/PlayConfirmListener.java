/*
 * Positive button of the non-WiFi playback prompt. It sets the waiting intent's uri to the video's
 * stream URL, starts the player, then dismisses the dialog.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.DialogInterface;
import android.content.Intent;

class PlayConfirmListener implements DialogInterface.OnClickListener {
    private final Intent intent;
    final DetailPlayClickListener owner;

    PlayConfirmListener(DetailPlayClickListener owner,Intent intent){
        this.owner = owner;
        this.intent = intent;
    }
    @Override
    public void onClick(DialogInterface dialog,int which){
      intent.putExtra("uri", (String)owner.activity.videoInfo.get("video_url"));
      owner.activity.startActivity(intent);
      dialog.dismiss();
    }
}
