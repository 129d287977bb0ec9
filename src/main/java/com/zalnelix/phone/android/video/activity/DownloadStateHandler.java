/*
 * Takes progress, completion and failure messages for a download resumed through
 * DetailDownloadClickListener and updates the detail screen through that listener's activity. The
 * codes match DetailDownloadHandler: 1 copies the task's progress to the bar, 2 records 202 and
 * reports completion, 3 records 201 and reports failure, and 0 or unknown codes change nothing.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.download.TaskManager;

class DownloadStateHandler extends Handler {
	final DetailDownloadClickListener owner;
	
	 DownloadStateHandler(DetailDownloadClickListener owner){
		this.owner = owner;
	}
    @Override
    public void handleMessage(Message message)
    {
      switch (message.what)
      {
      case 0x00:
    	  break;
      case 0x01:
    	  owner.activity.progress = owner.activity.downloadTask.progress;
	      owner.activity.progressBar.setProgress((int)owner.activity.progress);
	      break;
      case 0x02:
          // The state becomes 202 only when a task is present. The bar is hidden and the toast
          // shown in either case.
          if (owner.activity.downloadTask != null)
          {
            TaskManager.getInstance().stopTask((String)owner.activity.videoInfo.get("id"));
            owner.activity.downloadState = "202";
          }
          owner.activity.progressBar.setVisibility(View.GONE);
          owner.activity.statusIcon.setImageResource(R.drawable.downloaded);
          Toast.makeText(owner.activity, String.valueOf((String)owner.activity.videoInfo.get("video_name")) + "下载完成", Toast.LENGTH_SHORT).show();
          owner.activity.statusView.setVisibility(View.VISIBLE);
          break;
      case 0x03:
          if (owner.activity.downloadTask != null)
          {
            TaskManager.getInstance().stopTask((String)owner.activity.videoInfo.get("id"));
            owner.activity.downloadState = "201";
          }
          owner.activity.progressBar.setVisibility(View.GONE);
          owner.activity.statusIcon.setImageResource(R.drawable.downloaded);
          owner.activity.statusView.setVisibility(View.VISIBLE);
          // Failure always leaves the state at 201, even with no task, so the next download click
          // takes the resume path.
          owner.activity.downloadState = "201";
          Toast.makeText(owner.activity, "请检测网络或视频不存在", Toast.LENGTH_SHORT).show();
          break;
      }
      super.handleMessage(message);
    }
}
