/*
 * Plain holder for one recommended app's image, name, description and address.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * 推荐应用: one entry of the recommended app list.
 */
public class AppInfo {
	public String app_img;
	public String app_name;
	public String app_des;
	public String app_url;
}
