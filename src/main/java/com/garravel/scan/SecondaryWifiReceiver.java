/*
 * A BroadcastReceiver for SecondaryLocator whose constructor stores nothing and whose receive
 * callback has an empty body.
 */
package com.garravel.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class SecondaryWifiReceiver extends BroadcastReceiver {
	SecondaryWifiReceiver(SecondaryLocator locator) {
	}

	// All broadcasts are ignored
	@Override
	public final void onReceive(Context context, Intent intent) {
	}

}
