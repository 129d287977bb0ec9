/*
 * Runs a background service that holds a queue of request bundles and a fixed-size thread pool.
 * onCreate sets up the queue, the pool sized from a string resource, a ServiceControlReceiver and
 * a daemon RequestQueueThread, and each is handed this service. onStart registers the receiver for
 * the service action, and addTask appends only bundles with a valid activity and url. onDestroy
 * clears running, shuts the pool down and unregisters the receiver.
 */
package com.zalnelix.phone.android.plugin.globalsearch.business;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.zalnelix.phone.android.plugin.globalsearch.AppConstants;
import com.zalnelix.phone.android.plugin.globalsearch.R;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ZalnelixYaodianService extends Service implements AppConstants {

	public static final String TAG = "ZalnelixYaodianService";

	/**
	 * The broadcast action that onStart registers the control receiver for.
	 */
	public static final String ACTION_SERVICE = "com.zalnelix.phone.android.yaodian.ZalnelixYaodianService";

	public static final String KEY_TYPE = "type";
	public static final String KEY_ACTIVITY = "activity";

	public static final String KEY_URL = "url";
	public static final String KEY_RESULT = "result";
	public static final String KEY_RESULT_CACHE_TYPE = "result.cache.type";

	public static final int STATE_IDLE = 0;
	public static final int STATE_RUNNING = 1;
	public static final int STATE_DONE = 2;
	public static final int STATE_ERROR = 3;

	public static final int FLAG_ON = 1;
	public static final int FLAG_OFF = 0;

	private ServiceControlReceiver receiver = null;

	LinkedList taskQueue = null;

	ExecutorService threadPool = null;

	boolean running = false;

	private RequestQueueThread worker = null;

	public synchronized void addTask(Bundle data) {

		String activity = data.getString(KEY_ACTIVITY);
		String url = data.getString(KEY_URL);
		// Bundles are dropped without notice unless StringUtils.isValid accepts both the activity
		// and the url strings.
		if (!StringUtils.isValid(activity, true) || !StringUtils.isValid(url, true)) {
			return;
		}

		// addTask is synchronized on the service, so concurrent callers append to the LinkedList
		// one at a time.
		taskQueue.add(data);
		Log.i(TAG, "addTask:" + data);

	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind; the service is used only by starting it.
		return null;
	}

	@Override
	public void onCreate() {

		super.onCreate();

		running = false;

		taskQueue = new LinkedList();

		String poolsize = getString(R.string.poolsize);
		// The pool size comes from the poolsize resource; a non-numeric value makes
		// Integer.parseInt throw and onCreate fail.
		threadPool = Executors.newFixedThreadPool(Integer.parseInt(poolsize));

		receiver = new ServiceControlReceiver(this);

		worker = new RequestQueueThread(this);
		// As a daemon thread the worker does not keep the process alive by itself.
		worker.setDaemon(true);

		// running is set true before worker.start(), so the flag already reads true when the
		// thread begins.
		running = true;

		worker.start();

		Log.v(TAG, "ZalnelixYaodianService.onCreate() done. PoolSize=" + poolsize);

	}

	@Override
	public void onDestroy() {
		running = false;

		if (threadPool != null && !threadPool.isShutdown()) {
			// shutdown stops new submissions but lets tasks already in the pool run to completion.
			threadPool.shutdown();
		}

		// The receiver is registered in onStart, so it is unregistered here, after the pool has
		// been shut down.
		unregisterReceiver(receiver);

		super.onDestroy();

	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		IntentFilter filter = new IntentFilter();
		filter.addAction(ACTION_SERVICE);
		// Each start registers the same receiver again for ACTION_SERVICE.
		registerReceiver(receiver, filter);
	}

}
