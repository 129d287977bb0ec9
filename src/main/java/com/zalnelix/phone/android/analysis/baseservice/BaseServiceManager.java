/*
 * Setup for the pull-notification client. The constructor reads the app id and server base URL
 * from string resources. It records the calling Activity's package and class when the context is
 * an Activity, and commits these with the version and a launcher-icon id to
 * pull_client_preferences. startService hands the decision to StartServiceTask on a new thread,
 * and stopService stops whatever service name is stored under SERVICE_NAME.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalnelix.phone.android.analysis.common.NotificationSettingsActivity;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;

//启动服务的类，在此设置一些配置信息。
public class BaseServiceManager {
	static final String LOGTAG = LogUtil.makeLogTag(BaseServiceManager.class);
	
	Context context;
	
	protected SharedPreferences sharedPrefs;

	private String appId;
	private String baseUrl;
	private String callbackActivityPackageName;
	private String callbackActivityClassName;
	
	public BaseServiceManager(Context context) {
		this.context=context;
		appId = context.getString(GlobalUtil.getInstance().getResid(context, "string", "Pull_app_id"));
		GlobalUtil.getInstance().setAppId(appId);
		// For a non-Activity context such as the boot receiver, both callback names stay null and
		// are stored as null.
		if(context instanceof Activity){
			Log.i(LOGTAG, "Callback Activity...");
			 
			Activity callbackActivity = (Activity) context;
			callbackActivityPackageName = callbackActivity.getPackageName();
			callbackActivityClassName = callbackActivity.getClass().getName();
		}
		baseUrl = context.getString(GlobalUtil.getInstance().getResid(context, "string", "Pull_server_base_url"));
		Log.i(LOGTAG, "baseUrl="+baseUrl);
		sharedPrefs = context.getSharedPreferences(
				 "pull_client_preferences", 
				 Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putString("APP_ID",  appId);
		editor.putString("VERSION",  GlobalUtil.getInstance().getVersion());
		editor.putString("BASE_URL", baseUrl);
		editor.putString("CALLBACK_ACTIVITY_PACKAGE_NAME", callbackActivityPackageName);
		editor.putString("CALLBACK_ACTIVITY_CLASS_NAME", callbackActivityClassName);
		editor.commit();
		
		// By default the icon is the ic_launcher drawable found by name; calling this later
		// overwrites it.
		setNotificationIcon(GlobalUtil.getInstance().getResid(
				context, "drawable", "ic_launcher"));
	}
	
	public static void viewNotificationSettings(Context context) {
		context.startActivity(new Intent().setClass(context, NotificationSettingsActivity.class));
	}
	
	public void setNotificationIcon(int iconId) {
		SharedPreferences.Editor editor = sharedPrefs.edit();
		editor.putInt("NOTIFICATION_ICON", iconId);
		editor.commit();
	}
	
	/**
	 * Network and preference work runs off the caller's thread; this method returns before the
	 * service has started.
	 */
	public void startService() {
		StartServiceTask task = new StartServiceTask(this);
		new Thread(task).start();
	}
	
	public void stopService() {
		// SERVICE_NAME is not written in this class; if it is missing, the intent uses an empty
		// action string.
		String serviceName = sharedPrefs.getString("SERVICE_NAME", "");
		Intent i = new Intent(serviceName).setPackage(context.getPackageName());
		context.stopService(i);
	}
}
