/*
 * On the boot-completed broadcast, decides whether to start the pull-notification service. It goes
 * ahead only when GlobalUtil reports notifications enabled. The autostart flag comes from
 * pull_client_preferences, defaulting to true. When the network is up, a rule fetched by QueryUtil
 * can override that flag and write it back. BaseServiceManager.startService is called only if the
 * flag ends up true.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.NetworkUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.util.HashMap;

//开机广播，开机启动服务
public class BaseBootBroadcastReceiver extends BroadcastReceiver {
	static final String ACTION="android.intent.action.BOOT_COMPLETED";
	/**
	 * Overwritten on every broadcast before it is read, so its initial value has no effect.
	 */
	private boolean isAutoStartEnabled=true;
	 @Override  
	    public void onReceive(Context context, Intent intent) {  
	        // Any other action delivered to this receiver is ignored.
	        if (intent.getAction().equals(ACTION)) {  
	            if (GlobalUtil.getInstance().isNotificationEnabled(context)) {
	            	
	            	SharedPreferences sharedPrefs = context.getSharedPreferences(
	       				 "pull_client_preferences", 
	       				 Context.MODE_PRIVATE);
	            	SharedPreferences.Editor editor = sharedPrefs.edit();
	            	isAutoStartEnabled=sharedPrefs.getBoolean(
	            			"SETTINGS_AUTOSTART_ENABLED", true);
	            	// Offline, the stored value is used unchanged.
	            	if (NetworkUtil.getNetStatus(context)){
	            		QueryUtil ad=QueryUtil.getInstance(context);
	            		HashMap<String,String> values=ad.getRule();
	            		// The rule changes the flag only when this key is present: "1" turns
	            		// autostart off and any other value turns it on. The result is committed
	            		// so later checks see it.
	            		if(values.containsKey("\ufffd\u0631\u057f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd")){
	            			if(values.get("\ufffd\u0631\u057f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd").equals("1")){
	            				isAutoStartEnabled=false;
	            			}
	            			else{
	            				isAutoStartEnabled=true;
	            			}
	            			editor.putBoolean("SETTINGS_AUTOSTART_ENABLED",
	            					isAutoStartEnabled);
	            			editor.commit();
	            		}
	            	}
	            	// Starting still passes through StartServiceTask, which applies its own
	            	// notification checks.
	            	if (isAutoStartEnabled){
	            		new BaseServiceManager(context).startService();
	            	}
	            }
	        }  
	  }
}
