/*
 * Pairs a video id with its download thread, so TaskManager can find the thread by id.
 */
package com.zalnelix.phone.android.video.model;

import com.zalnelix.phone.android.video.download.DownloadThread;

public class DownloadRequest{
	public String videoId;
	public DownloadThread downloadTask;
}
