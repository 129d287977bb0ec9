/*
 * Updates the detail screen from messages sent by a running download: what 1 copies the thread's
 * progress into the bar, 2 marks the video finished and 3 marks it failed. It reaches the activity
 * through the CreateDownloadTask that built it. Both end branches drop the task from TaskManager
 * and show the delete status text.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.download.TaskManager;

class DownloadProgressHandler extends Handler {

	final CreateDownloadTask task;
	
	DownloadProgressHandler(CreateDownloadTask task0)
	{
	    super();
	    task = task0;
	}
	
	public void handleMessage(Message message)
	{
	    switch(message.what)
	    {
	    default:
	        break;
	 
	    // progress update
	    case 1:
	        // The float progress is truncated for the bar, e.g. 42.7 shows as 42.
	        task.activity.progress = task.activity.downloadTask.progress;
	        task.activity.progressBar.setProgress((int)task.activity.progress);
	        break;
	
	    // download finished
	    case 2:
	        // With no thread set the state string stays as it was, but the views below still
	        // reset.
	        if(task.activity.downloadTask != null)
	        {
	            TaskManager.getInstance().stopTask((String)task.activity.videoInfo.get("id"));
	            task.activity.downloadState = "202";
	        }
	        task.activity.progressBar.setVisibility(View.GONE);
	        task.activity.statusIcon.setImageResource(R.drawable.circle_start);
	        Toast.makeText(task.activity, (new StringBuilder(String.valueOf((String)task.activity.videoInfo.get("video_name")))).append("下载完成").toString(), Toast.LENGTH_SHORT).show();
	        task.activity.statusView.setVisibility(View.VISIBLE);
	        break;
	
	    // download failed
	    case 3:
	        task.activity.progressBar.setVisibility(View.GONE);
	        task.activity.statusIcon.setImageResource(R.drawable.circle_start);
	        task.activity.statusView.setVisibility(View.VISIBLE);
	        if(task.activity.downloadTask != null)
	        {
	            TaskManager.getInstance().stopTask((String)task.activity.videoInfo.get("id"));
	            task.activity.downloadState = "201";
	        }
	        Toast.makeText(task.activity, "请检测网络或视频不存在", Toast.LENGTH_SHORT).show();
	        break;
	    }
	    super.handleMessage(message);
	}
	
}
