/*
 * Pairs this device's info with its activity tracks, so Gson writes both as one JSON object; the
 * track list starts empty, never null.
 */
package com.zalnelix.phone.android.analysis.bean;

import java.util.ArrayList;

/**
 * The tracked activities of this device, uploaded as part of the collected info.
 */
public class ActivityTrackList {
	public DeviceInfo device_info;
	public ArrayList<ActivityTrack> activity_track = new ArrayList<ActivityTrack>();
}
