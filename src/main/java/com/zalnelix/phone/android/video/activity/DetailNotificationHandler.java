/*
 * Updates the download notification posted by DetailDownloadClickListener, chosen by message code.
 * Code 0 shows the name and percentage with a progress bar, 1 and 2 show finished or failed text
 * and hide the bar, 3 shows paused text and keeps the bar, and 4 removes the notification. It
 * needs the activity's notification, notificationManager and downloadTask to be set before any
 * message arrives.
 */
package com.zalnelix.phone.android.video.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.zalnelix.phone.android.tumor.R;

class DetailNotificationHandler extends Handler {
    final VideoOnlineDetailActivity activity;
    DetailNotificationHandler(VideoOnlineDetailActivity activity){
        this.activity = activity;
    }
	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 0x00:
			activity.notification.contentView.setTextViewText(R.id.content_view_text1,
                    activity.downloadRecordMap.get("video_name") + " " + activity.downloadTask.progress+ "%");
			// The bar's maximum is 100, so the task's progress is used as a percentage, matching
			// the % in the text above.
			activity.notification.contentView.setProgressBar(R.id.content_view_progress, 100, (int)activity.downloadTask.progress, false);
			// Posting again with the same id replaces the notification on screen instead of adding
			// a new one.
			activity.notificationManager.notify(activity.notificationId, activity.notification);
			break;
		case 0x01:
			activity.notification.contentView.setTextViewText(R.id.content_view_text1, activity.downloadRecordMap.get("video_name") + "下载完成");
			activity.notification.contentView.setViewVisibility(R.id.content_view_progress, View.GONE);
			activity.notificationManager.notify(activity.notificationId, activity.notification);
			break;
		case 0x02:
			activity.notification.contentView.setTextViewText(R.id.content_view_text1, activity.downloadRecordMap.get("video_name") + "下载失败");
			activity.notification.contentView.setViewVisibility(R.id.content_view_progress, View.GONE);
			activity.notificationManager.notify(activity.notificationId, activity.notification);
			break;
		case 0x03:
			activity.notification.contentView.setTextViewText(R.id.content_view_text1, activity.downloadRecordMap.get("video_name") + "暂停");
			activity.notificationManager.notify(activity.notificationId, activity.notification);
			break;
		case 0x04:
			activity.notificationManager.cancel(activity.notificationId);
			break;
		}
	}
}
