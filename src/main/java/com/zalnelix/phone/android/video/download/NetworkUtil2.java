/*
 * Reports connectivity in two ways. General availability delegates to the analysis NetworkUtil.
 * isWifiConnected asks ConnectivityManager for the active network and checks that it is a
 * connected Wi-Fi network.
 */
package com.zalnelix.phone.android.video.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnelix.phone.android.analysis.utils.NetworkUtil;

/**
 * Network state as the connectivity service reports it for the active network.
 */
public class NetworkUtil2 {

	public static boolean isNetworkAvailable(Context context) {
		return NetworkUtil.getNetStatus(context);
	}

	public static boolean isWifiConnected(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		// No active network gives null, which counts as false. A connected mobile network also
		// gives false.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
	}
}
