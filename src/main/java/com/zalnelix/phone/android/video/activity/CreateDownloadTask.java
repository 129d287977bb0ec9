/*
 * Creates a download record for the video shown in the detail screen and, on success, starts it.
 * onPreExecute shows a wait dialog on the main thread, and doInBackground asks the activity's
 * VideoManager to create the download off that thread. onPostExecute then dismisses the dialog and
 * branches on the result code. On success it writes much of the detail activity's shared state:
 * the record map, the running thread, the progress handler, the state string and the notification
 * fields.
 */
package com.zalnelix.phone.android.video.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.views.YdDialog;
import com.zalnelix.phone.android.video.download.DownloadThread;
import com.zalnelix.phone.android.video.download.TaskManager;
import com.zalnelix.phone.android.video.model.DownloadRequest;
import com.zalnelix.phone.android.video.model.DownloadResult;

import java.util.Random;

class CreateDownloadTask extends AsyncTask {

	final VideoOnlineDetailActivity activity;
	/**
	 * Created in onPreExecute and dismissed in handleResult, so it is non-null only once the task
	 * has begun.
	 */
	YdDialog progressDialog;
	
	CreateDownloadTask(VideoOnlineDetailActivity activity0)
	{
	    super();
	    activity = activity0;
	}
	
	protected DownloadResult downloadInBackground(String as[])
	{
	    return activity.downloadManager.createDownload(activity.videoInfo);
	}
	
	protected void handleResult(DownloadResult result)
	{
	    progressDialog.dismiss();
	    PendingIntent pendingintent;
	    switch(result.resultCode)
	    {
	    // Any other code only closes the dialog; no toast or state change follows.
	    default:
	        return;
	
	    // already downloaded
	    case 101:
	        Toast.makeText(activity, "您已下载过该视频", Toast.LENGTH_SHORT).show();
	        return;
	
	    // creation failed
	    case 103:
	        Toast.makeText(activity, "创建下载失败请重新尝试", Toast.LENGTH_SHORT).show();
	        return;
	
	    // created: start the download and post a notification
	    case 102:
	        // Stored on the activity because the delete confirmation reads its address, imgadd and
	        // smallimgadd entries.
	        activity.downloadRecordMap = result.data;
	        Toast.makeText(activity, "创建下载成功，已开始下载", Toast.LENGTH_SHORT).show();
	        activity.downloadTask = new DownloadThread(activity, result);
	        DownloadRequest request = new DownloadRequest();
	        request.videoId = (String)result.data.get("id");
	        request.downloadTask = activity.downloadTask;
	        // Registering under the video id lets a reopened detail screen find this thread
	        // through findTask and keep tracking it.
	        TaskManager.getInstance().addTask(request);
	        activity.downloadTask.start();
	        activity.progressBar.setVisibility(View.VISIBLE);
	        activity.statusIcon.setImageResource(R.drawable.circle_stop);
	        // Created here in onPostExecute on the main thread, so messages from the download
	        // thread are handled on that thread.
	        activity.downloadHandler = new DownloadProgressHandler(this);
	        activity.downloadTask.setProgressHandler(activity.downloadHandler);
	        // 203 marks a running download; bindViews checks for it to show the stop icon and
	        // progress bar.
	        activity.downloadState = "203";
	        Intent intent = new Intent(activity, com.zalnelix.phone.android.video.activity.VideoOnlineDetailActivity.class);
	        intent.putExtra("data", activity.downloadTask.getInfo().data);
	        intent.putExtra("flag", "native");
	        // The notification reopens the detail screen in native mode with the download's data;
	        // FLAG_UPDATE_CURRENT replaces the extras of an earlier pending intent with request
	        // code 0.
	        pendingintent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	        Random random = new Random(100L);
	        activity.notificationId = random.nextInt();
	        activity.notificationManager = (NotificationManager)activity.getSystemService(Context.NOTIFICATION_SERVICE);
	        activity.notification = new Notification();
	        activity.notification.icon = R.drawable.icon;
	        activity.notification.tickerText = "下载通知";
	        activity.notification.contentView = new RemoteViews(activity.getPackageName(), R.layout.status_bar_view);
	        activity.notification.contentIntent = pendingintent;
	        activity.notificationManager.notify(activity.notificationId, activity.notification);
	        activity.downloadTask.setStatusHandler(activity.progressHandler);
	        break;
	    }
	}
	
	protected Object doInBackground(Object aobj[])
	{
	    return downloadInBackground((String[])aobj);
	}
	
	protected void onPostExecute(Object obj)
	{
	    handleResult((DownloadResult)obj);
	}
	
	protected void onPreExecute()
	{
	    progressDialog = new YdDialog(activity);
	    progressDialog.setTitle("请稍等");
	    progressDialog.setMessage("正准备下载");
	    progressDialog.setCancelable(true);
	    progressDialog.show();
	    super.onPreExecute();
	}
	
}
