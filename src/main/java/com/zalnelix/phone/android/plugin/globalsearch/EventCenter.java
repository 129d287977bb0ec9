/*
 * Singleton created when the class loads. Each call is forwarded unchanged to ActivityRegistry's
 * instance, so activities and cached values registered through either class end up in the same
 * place.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

import android.app.Activity;

/**
 * 界面与请求结果的登记：交给 ActivityRegistry
 */
public class EventCenter {

	private static final EventCenter instance = new EventCenter();

	public static EventCenter getInstance() {
		return instance;
	}

	public void register(Activity activity) {
		ActivityRegistry.getInstance().addActivity(activity);
	}

	public Object get(String key) {
		return ActivityRegistry.getInstance().getCached(key);
	}

	public void put(String key, Object value) {
		ActivityRegistry.getInstance().putCache(key, value);
	}
}
