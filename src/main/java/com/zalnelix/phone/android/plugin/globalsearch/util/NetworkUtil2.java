/*
 * Static check for whether the device has a usable network, forwarding to
 * NetworkUtil.getNetStatus.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.content.Context;

/**
 * 网络状态：交给 analysis.utils.NetworkUtil
 */
public class NetworkUtil2 {

	public static boolean isNetworkAvailable(Context context) {
		return com.zalnelix.phone.android.analysis.utils.NetworkUtil.getNetStatus(context);
	}
}
