package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * 共享权限
 * 
 */
public final class PermissionActions {
	
	/**
	 * 分享权限
	 */
	public static final String SHARE_PERMISSIONS = "com.zalnelix.phone.android.yaodian.plugin.barcode.SHARE_PERMISSIONS";
	
	/**
	 * WIFI权限
	 */
	public static final String WIFI_PERMISSIONS = "com.zalnelix.phone.android.yaodian.plugin.barcode.WIFI_PERMISSIONS";
	
}
