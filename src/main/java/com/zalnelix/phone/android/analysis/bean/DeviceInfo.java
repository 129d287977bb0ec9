/*
 * Plain, serializable holder of the device, app and network details sent with messages and events;
 * every field is a string, so numbers such as the timestamp travel as text.
 */
package com.zalnelix.phone.android.analysis.bean;

import java.io.Serializable;

/**
 * 设备信息: what DeviceInfoUtil reads from the device, sent as JSON with messages and events.
 */
public class DeviceInfo implements Serializable {
	/**
	 * Kept fixed so serialized instances stay readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	public String uid;
	public String app_id;
	public String app_name;
	public String app_version;
	public String channel_name;
	public String imei;
	public String imsi;
	public String mac_address;
	public String phone_number;
	public String device_name;
	public String sdk_version;
	public String os_version;
	public String manufacturer;
	public String resolution;
	public String cellLocation;
	public String bssid;
	public String network_type;
	public String network_sub_type;
	public String timestamp;
	// Which part of the library sent the info.
	public String source;
}
