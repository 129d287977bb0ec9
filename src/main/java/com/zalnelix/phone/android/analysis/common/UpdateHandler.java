/*
 * Turns UpdateApk's messages into UI on the main thread, reading the UpdateApk state it shares
 * with the download side: contexts, notification, progress, path and file name. UpdateApk.instance
 * is set to null when the dialog can't be shown and after the installer starts.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;

import java.io.File;

/**
 * UpdateApk's messages on the main thread: 0 a newer version (the "strResult" is its address):
 * asks whether to download it; 1 the download started, 2 it went on, 3 it finished: the progress
 * notification, then the installer.
 */
class UpdateHandler extends Handler {
	/**
	 * One id for the progress notification, so each update replaces it and case 3 can cancel it.
	 */
	private static final int NOTIFY_ID = 0;

	final UpdateApk apk;

	UpdateHandler(UpdateApk updateApk) {
		this.apk = updateApk;
	}

	@Override
	public void handleMessage(Message msg) {
		GlobalUtil globalutil = GlobalUtil.getInstance();
		switch (msg.what) {
		case 0: {
			String url = msg.getData().getString("strResult");
			Log.i(UpdateApk.LOGTAG, "new version: " + url);
			try {
				// The dialog is built on the asking screen's context and can't be dismissed
				// without a choice.
				new AlertDialog.Builder(apk.mContext)
						.setTitle(globalutil.getResid(apk.mContext, "string", "UMUpdateTitle"))
						.setMessage(globalutil.getResid(apk.mContext, "string", "UMNewVersion"))
						.setPositiveButton(globalutil.getResid(apk.mContext, "string", "UMUpdateNow"),
								new DownloadClickListener(this, url))
						.setNegativeButton(globalutil.getResid(apk.mContext, "string", "UMNotNow"),
								new ClearApkInstanceListener(this))
						.setCancelable(false)
						.show();
			} catch (RuntimeException e) {
				// The screen that asked has gone.
				Log.e(UpdateApk.LOGTAG, "" + e.getMessage());
				UpdateApk.instance = null;
			}
			break;
		}
		case 1:
			// Reset so a new download starts its bar at 0%.
			apk.progress = 0;
			showProgress();
			break;
		case 2:
			showProgress();
			break;
		case 3: {
			// The progress notification is removed before the installer opens.
			apk.mNotificationManager.cancel(NOTIFY_ID);
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// The file UpdateApk wrote, path followed by filename; the package MIME type makes the
			// system offer the installer.
			intent.setDataAndType(Uri.fromFile(new File(apk.path + apk.filename)),
					"application/vnd.android.package-archive");
			// Needed because the application context, not an activity, starts it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			apk.mApplicationContext.startActivity(intent);
			UpdateApk.instance = null;
			break;
		}
		default:
			break;
		}
	}

	private void showProgress() {
		GlobalUtil globalutil = GlobalUtil.getInstance();
		RemoteViews contentView = apk.mNotification.contentView;
		// Max is 100, so progress is a percentage: 42 shows a bar at 42 of 100 and the text "42%".
		contentView.setProgressBar(globalutil.getResid(apk.mApplicationContext, "id", "umeng_analyse_progress_bar"), 100, apk.progress, false);
		contentView.setTextViewText(globalutil.getResid(apk.mApplicationContext, "id", "umeng_analyse_progress_text"), apk.progress + "%");
		// Notifying again with the same id updates the shown notification in place.
		apk.mNotificationManager.notify(NOTIFY_ID, apk.mNotification);
	}
}
