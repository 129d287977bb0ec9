/*
 * Background service that polls a server for push messages. onCreate sets up the shared helpers,
 * reads the app id and poll period from string resources and stores the device UID in
 * pull_client_preferences. It then starts a NotificationWorker thread, which reads these
 * package-private fields directly. onDestroy sets threadDisable, and the worker's loop checks that
 * flag at the top of each pass. The service does not allow binding.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.PushMessage;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

public class BaseNotificationService extends Service {

	static final String LOGTAG = LogUtil.makeLogTag(BaseNotificationService.class);
		
	DeviceInfoUtil mDeviceInfoUtil;
	QueryUtil mQueryUtil = null;
	PullServerDb db = null;
	
	String appId;
	/**
	 * A string holding milliseconds; the worker parses it before each sleep.
	 */
	String queryPeriod = null;
		
	private String deviceUid;
	
	/**
	 * Written by the worker thread with the latest message it received.
	 */
	PushMessage msg = null;
	
	private SharedPreferences sharedPrefs;
	/**
	 * Starts false; set to true only in onDestroy.
	 */
	boolean threadDisable;
	
	@Override
	public IBinder onBind(Intent intent) {
		Log.d(LOGTAG, "onBind()...");
		return null;
	}
	
	@Override
	public void onCreate() {
		Log.d(LOGTAG, "onCreate()...");
		GlobalUtil.getInstance().setContext(this);
		mQueryUtil = QueryUtil.getInstance(this);
		db = new PullServerDb(this);
		// Resource ids are looked up by name through GlobalUtil, so these strings must exist in
		// the host app's resources.
		appId = this.getString(GlobalUtil.getInstance().getResid(this, "string", "Pull_app_id"));
		GlobalUtil.getInstance().setAppId(appId);
		queryPeriod = this.getString(GlobalUtil.getInstance().getResid(this, "string", "Pull_query_period"));		
		mDeviceInfoUtil = DeviceInfoUtil.getInstance(this);
		sharedPrefs=this.getSharedPreferences("pull_client_preferences", Context.MODE_PRIVATE);
		deviceUid=mDeviceInfoUtil.getDeviceUid();
		SharedPreferences.Editor editor = sharedPrefs.edit();
		// DEVICE_ID is committed before the worker starts.
		editor.putString("DEVICE_ID", deviceUid);
		editor.commit();
		Log.d(LOGTAG, "deviceUid="+deviceUid);
		
		Log.d(LOGTAG, "Service.run()...");
		// One worker thread per onCreate; the thread object is not kept.
		Thread t = new Thread(new NotificationWorker(this));
        t.start();
	}	
	
	@Override
	public void onDestroy() {
		Log.d(LOGTAG, "onDestroy()...");
		// The worker stops only at its next loop check, so it can finish its current sleep first.
		threadDisable = true;
	}
	
	@Override
	public void onRebind(Intent intent) {
		Log.d(LOGTAG, "onRebind()...");
	}
	
	@Override
	public void onStart(Intent intent, int startId) {
		Log.d(LOGTAG, "onStart()...");
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		Log.d(LOGTAG, "onUnbind()...");
		// Returning true asks the system to call onRebind when clients bind again.
		return true;
	}
}
