/*
 * Runnable that stores an "onResume" entry in the local database and then closes the database. The
 * entry holds the activity's package plus local class name and the current time in milliseconds.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.util.Log;

import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import java.util.Calendar;

final class ResumeTrackTask implements Runnable {
		final Activity activity;
		
		ResumeTrackTask(Activity activity) {
			this.activity = activity;
		}
		
		@Override
		public void run() {
			String activityname = activity.getPackageName() + '.' + 
					activity.getLocalClassName();

			Calendar c = Calendar.getInstance();

			Log.d(ActivityTracker.LOGTAG, activityname + "-" + c.getTimeInMillis());
			
			PullServerDb db = new PullServerDb(activity);
			
			// The shared static track object is refilled here, so its name, status and timestamp
			// always reflect this call when it is stored.
			ActivityTracker.track.name = activityname;
			ActivityTracker.track.status = "onResume";
			ActivityTracker.track.timestamp = "" + c.getTimeInMillis();
			db.addActivityTrack(ActivityTracker.track);

			db.closeDB();	
		}
	}
