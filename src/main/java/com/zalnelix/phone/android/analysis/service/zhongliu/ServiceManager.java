/*
 * Subclass of BaseServiceManager whose only addition is writing this app's service name into the
 * inherited preferences at construction.
 */
package com.zalnelix.phone.android.analysis.service.zhongliu;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalnelix.phone.android.analysis.baseservice.BaseServiceManager;

/**
 * This app's push service manager: stores the name (intent action) of its push service,
 * BaseNotificationService, which startService and stopService then reach.
 */
public class ServiceManager extends BaseServiceManager {
	/** The action that BaseNotificationService is declared with in the manifest. */
	public static final String SERVICE_NAME = "com.zalnelix.phone.android.analysis.service.zhongliu.NotificationService";

	public ServiceManager(Context context) {
		super(context);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("SERVICE_NAME", SERVICE_NAME);
		// commit writes synchronously, so the name is stored before the constructor returns.
		editor.commit();
	}
}
