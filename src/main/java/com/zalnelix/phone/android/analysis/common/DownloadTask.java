/*
 * Worker-thread body started by DownloadClickListener: it hands the listener's url to
 * owner.apk.downloadApk, and on any exception logs it and cancels notification 0.
 */
package com.zalnelix.phone.android.analysis.common;

import android.util.Log;

class DownloadTask implements Runnable {

	DownloadTask(DownloadClickListener clicklistener) {
		listener = clicklistener;
	}

	public void run() {
		try {
			listener.owner.apk.downloadApk(listener.url);
		} catch (Exception exception) {
			// String.valueOf turns a null exception message into "null", so the log call always
			// gets a non-null string.
			Log.e(UpdateApk.LOGTAG, String.valueOf(exception.getMessage()), exception);
			listener.owner.apk.mNotificationManager.cancel(0);
		}

	}
	final DownloadClickListener listener;
}
