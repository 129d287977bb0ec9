/*
 * Handles control broadcasts for the service: type 0 stops it, and any other type queues the
 * intent's extras as a download request.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

class ServiceControlReceiver extends BroadcastReceiver {
	final ZalnelixYaodianService service;

	ServiceControlReceiver(ZalnelixYaodianService service) {
		super();
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing type defaults to 1, so an intent without one is treated as a request.
		int type = intent.getIntExtra("type", 1);
		if (type == 0) {
			service.running = false;
			service.threadPool.shutdown();
			service.stopSelf();
		} else {
			Bundle b = intent.getExtras();
			service.addTask(b);
		}
	}
};
