/*
 * Turns download messages into detail-screen updates. Code 1 copies the task's progress to the
 * bar, 2 marks completion, 3 marks failure, and 0 or any other code changes nothing. It reads and
 * writes the activity's downloadTask, downloadState and status views, which are shared with the
 * click listeners.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.video.download.TaskManager;

class DetailDownloadHandler extends Handler {
	final VideoOnlineDetailActivity activity;
	DetailDownloadHandler(VideoOnlineDetailActivity activity){this.activity = activity;}
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
		default:
			break;
		case 1:
			activity.progress = activity.downloadTask.progress;
			activity.progressBar.setProgress((int)activity.progress);
			break;
		case 2:
			// Completion moves the state to 202 only when a task exists, but the views are reset
			// and the toast shown either way.
			if (activity.downloadTask != null){
                TaskManager.getInstance().stopTask((String)activity.videoInfo.get("id"));
                activity.downloadState = "202";
            }
            activity.progressBar.setVisibility(View.GONE);
            activity.statusIcon.setImageResource(R.drawable.downloaded);
            activity.statusView.setVisibility(View.VISIBLE);
            Toast.makeText(activity, String.valueOf((String)activity.videoInfo.get("video_name")) + "下载完成", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			if (activity.downloadTask != null){
                TaskManager.getInstance().stopTask((String)activity.videoInfo.get("id"));
                // On failure the state is set to 201 again after the views are reset, so it ends
                // at 201 even with no task. The next download click then takes the resume branch.
                activity.downloadState = "201";
            }
            activity.progressBar.setVisibility(View.GONE);
            activity.statusIcon.setImageResource(R.drawable.downloaded);
            activity.statusView.setVisibility(View.VISIBLE);
            activity.downloadState = "201";
            Toast.makeText(activity, "请检测网络或视频不存在", Toast.LENGTH_SHORT).show();
			break;
		}
		super.handleMessage(message);
	}
}
