/*
 * Plain record of one event; Gson turns it into one element of the sent or stored event array,
 * with every field as text.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * 自定义事件: one event of the app (what the user did, who, and on what).
 */
public class EventMsg {
	public String app_id;
	public String app_version;
	public String channel_name;
	public String device_uid;
	public String event;
	public String user_id;
	public String value;
	// Milliseconds since the epoch.
	public String timestamp;
}
