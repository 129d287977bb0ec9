/*
 * Plain record of one activity_track row, with every field held as text, id included.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * 历史记录: an activity that was resumed or paused, and when (milliseconds).
 */
public class ActivityTrack {
	public String id;
	public String name;
	// "onResume" or "onPause".
	public String status;
	public String timestamp;
}
