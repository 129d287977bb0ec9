/*
 * Starts playback from the detail screen. A native entry plays the stored local address at once.
 * An online entry needs a network, and on a non-WiFi connection the user must confirm through
 * PlayConfirmListener before the stream URL is played.
 */
package com.zalnelix.phone.android.video.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.views.YdDialog;
import com.zalnelix.phone.android.video.download.NetworkUtil2;
import com.zalnelix.phone.android.tumor.R;

class DetailPlayClickListener implements View.OnClickListener {
	final VideoOnlineDetailActivity activity;
	DetailPlayClickListener(VideoOnlineDetailActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View view){
      Intent intent = new Intent(this.activity,VideoViewActivity.class);
      // Local files skip both network checks.
      if (this.activity.flag.equals("native")){
        intent.putExtra("uri", (String)activity.videoInfo.get("address"));
        this.activity.startActivity(intent);
        return;
      }
      if (!NetworkUtil2.isNetworkAvailable(this.activity)){
        Toast.makeText(this.activity, R.string.nonetupdate_tip, Toast.LENGTH_SHORT).show();
        return;
      }
      // The intent goes to the dialog without a uri. PlayConfirmListener adds video_url only if
      // the user confirms.
      if (!NetworkUtil2.isWifiConnected(this.activity)){
        YdDialog dialog = new YdDialog(this.activity);
        dialog.setTitle("温馨提示");
        dialog.setMessage("您正在使用非WIFI网络，是否继续播放，播放将可能会产生流量资费。");
        dialog.setPositiveListener(new PlayConfirmListener(this,intent));
        dialog.setNegativeListener(new PlayCancelListener(this));
        dialog.show();
        return;
      }
      intent.putExtra("uri", (String)activity.videoInfo.get("video_url"));
      this.activity.startActivity(intent);
    }
}
