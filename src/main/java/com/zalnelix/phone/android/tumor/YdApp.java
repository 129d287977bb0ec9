/*
 * Application subclass whose shutdown path releases the shared GlobalContext2 and then finishes
 * each tracked activity that is still open.
 */
package com.zalnelix.phone.android.tumor;

import android.app.Activity;
import android.app.Application;

import java.util.HashSet;

import com.zalnelix.phone.android.tumor.utils.GlobalContext2;

public class YdApp extends Application {
	
	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}
	
	/**
	 * Android calls onTerminate only in emulated process environments, not on production devices.
	 */
	@Override
	public void onTerminate() {
		super.onTerminate();
		exitApp();
		System.exit(0);
	}
	
	public void exitApp() {
		GlobalContext2.getInstance().release();
		finishAllActivities();
	}
	
	protected void finishAllActivities() {
		for (Activity activity : (HashSet<Activity>) GlobalContext2.getInstance().getActivities()) {
			// Null entries and activities that are already finishing are skipped, so finish is not
			// called on them again.
			if (activity != null && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}

}
