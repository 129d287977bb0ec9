/*
 * Queues each activity's resume and pause as a task on one background thread, so records are
 * written off the main thread in the order the calls came. getActivityTrackList reads them back
 * through a fresh database helper and adds the device info, for an upload.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.content.Context;

import com.zalnelix.phone.android.analysis.bean.ActivityTrack;
import com.zalnelix.phone.android.analysis.bean.ActivityTrackList;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 页面跟踪: records when activities are resumed and paused (activity_track table), and reads the
 * records back for StartupHook.
 */
public class ActivityTracker {
	static final String LOGTAG = LogUtil.makeLogTag(ActivityTracker.class);

	// Filled and stored by ResumeTrackTask and PauseTrackTask, which share it, so they run one
	// after the other on one thread.
	static ActivityTrack track = new ActivityTrack();
	private static final ExecutorService tracker = Executors.newSingleThreadExecutor();

	public static void onResume(Activity activity) {
		// Returns at once; the record is written later by the queued task.
		tracker.execute(new ResumeTrackTask(activity));
	}

	public static void onPause(Activity activity) {
		tracker.execute(new PauseTrackTask(activity));
	}

	/**
	 * The tracks recorded so far, with this device's info.
	 */
	public static ActivityTrackList getActivityTrackList(Context context) {
		ActivityTrackList list = new ActivityTrackList();
		list.device_info = DeviceInfoUtil.getInstance(context).getDeviceInfo(StartupHook.LOGTAG);
		PullServerDb db = new PullServerDb(context);
		list.activity_track.addAll(db.getActivityTrackList());
		// Closed once the rows are copied into the list, so nothing holds the database open after
		// return.
		db.closeDB();
		return list;
	}
}
