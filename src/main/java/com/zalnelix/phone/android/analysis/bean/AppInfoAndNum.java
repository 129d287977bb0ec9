/*
 * Holds one page of recommended apps with its offset and the total count; empty stays false unless
 * the reply sets it.
 */
package com.zalnelix.phone.android.analysis.bean;

/**
 * One page of the recommended app list.
 */
public class AppInfoAndNum {
	// Number of apps the server holds in all.
	public int num;
	public AppInfo[] applist;
	// Offset of this page's first app.
	public int start;
	// Set when the server has no (more) apps.
	public boolean empty = false;
}
