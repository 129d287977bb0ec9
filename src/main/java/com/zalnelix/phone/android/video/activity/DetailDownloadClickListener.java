/*
 * Drives the download button on the detail screen as a state machine over the activity's
 * downloadState string. State 203 pauses the running task, 201 resumes from the stored record, 204
 * starts a new download through CreateDownloadTask, and 202 only reports that the video is already
 * downloaded. When pausing or resuming, the new state is also written to the stored record's
 * is_completed field, which is the code NativeVideoAdapter labels in the local list. Resuming
 * wires two handlers to the DownloadThread: DownloadStateHandler for the on-screen bar and the
 * activity's progressHandler for the status bar notification.
 */
package com.zalnelix.phone.android.video.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.download.DownloadThread;
import com.zalnelix.phone.android.video.download.TaskManager;
import com.zalnelix.phone.android.video.model.DownloadRequest;
import com.zalnelix.phone.android.video.model.DownloadResult;

import java.util.HashMap;
import java.util.Random;

class DetailDownloadClickListener implements View.OnClickListener{
    final VideoOnlineDetailActivity activity;
	DetailDownloadClickListener(VideoOnlineDetailActivity activity){
		this.activity = activity;
	}
    @Override
    public void onClick(View view){
      int i;
      HashMap record;
      if (this.activity.downloadState.equals("203")){
        // With no task object the click is ignored and the state stays 203.
        if (this.activity.downloadTask != null){
          TaskManager.getInstance().stopTask((String)activity.videoInfo.get("id"));
          this.activity.downloadState = "201";
          this.activity.downloadManager.updateField((String)this.activity.downloadRecordMap.get("id"), "is_completed", "201");
          this.activity.progressBar.setVisibility(View.GONE);
          this.activity.statusView.setVisibility(View.VISIBLE);
          this.activity.statusIcon.setImageResource(R.drawable.downloaded);
        }
      }else if(this.activity.downloadState.equals("201")){
        this.activity.downloadRecord = new DownloadRequest();
        this.activity.downloadRecord.videoId = ((String)activity.videoInfo.get("id"));
        // Resuming needs the stored download record. If none matches the video id, nothing happens
        // and the state stays 201.
        record = this.activity.downloadManager.getVideo((String)activity.videoInfo.get("id"));// 下载信息表中匹配对应id的实例
        DownloadResult result = new DownloadResult();
        if (record != null){
          result.data = record;
          i = 102;
          result.resultCode = i;
          this.activity.downloadManager.updateField((String)this.activity.downloadRecordMap.get("id"), "is_completed", "203");
          // The thread is built from the stored record wrapped in a result with code 102. It is
          // attached to the request that TaskManager registers, and that request carries the same
          // video id the pause branch passes to stopTask.
          this.activity.downloadTask = new DownloadThread(this.activity, result);
          this.activity.downloadTask.setStatus(0);
          this.activity.downloadRecord.downloadTask = activity.downloadTask;
          TaskManager.getInstance().addTask(activity.downloadRecord);
          this.activity.downloadTask.start();
          this.activity.statusView.setVisibility(View.VISIBLE);
          this.activity.progressBar.setVisibility(View.VISIBLE);
          this.activity.statusIcon.setImageResource(R.drawable.downloaded_now);
          this.activity.downloadHandler = new DownloadStateHandler(this);
          this.activity.downloadTask.setProgressHandler(activity.downloadHandler);
          this.activity.downloadState = "203";
          Intent intent = new Intent(this.activity,VideoOnlineDetailActivity.class);
          intent.putExtra("data", activity.downloadTask.getInfo().data);
          intent.putExtra("flag","native");
          // FLAG_UPDATE_CURRENT with request code 0 makes a matching pending intent that already
          // exists take this intent's extras. Tapping the notification reopens this screen in
          // native mode.
          PendingIntent pendingIntent = PendingIntent.getActivity(this.activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
          activity.notificationManager = ((NotificationManager)this.activity.getSystemService("notification"));
          activity.notification = new Notification();
          activity.notification.icon = R.drawable.icon;
          activity.notification.tickerText = "下载通知";
          activity.notification.contentIntent = pendingIntent;
          activity.notification.contentView = new RemoteViews(this.activity.getPackageName(), 2130903424);
          // The seed is fixed, so nextInt returns the same value on every click. Each resumed
          // download therefore posts under one notification id and replaces the earlier
          // notification.
          Random random = new Random(100L);       //生成随机数种子
          activity.notificationId = random.nextInt();
          i = this.activity.notificationId;
          activity.notificationManager.notify(activity.notificationId, activity.notification);
          activity.downloadTask.setStatusHandler(activity.progressHandler);
        }
      }else if(activity.downloadState.equals("204")){
        // A new download needs mounted external storage. Otherwise only a toast is shown and the
        // state stays 204.
        if (this.activity.isExternalStorageMounted()){
        	activity.statusView.setVisibility(View.VISIBLE);
          new CreateDownloadTask(activity).execute(new String[0]);
        }else{
    		Toast.makeText(activity,"您尚未安装SDCard",Toast.LENGTH_SHORT).show();
        }
      }else if(this.activity.downloadState.equals("202")){
          Toast.makeText(this.activity, "您已下载过本视频", Toast.LENGTH_SHORT).show();
          activity.statusView.setVisibility(View.VISIBLE);
      }
    }
}
