/*
 * Keeps Locator's Wi-Fi state in step with system broadcasts. New scan results replace
 * Locator.wifiScanResults, and a time or time zone change resets the update time to 0. Any other
 * intent is read as a Wi-Fi state change, which clears the results and the connected network when
 * Wi-Fi is disabled, disabling or unknown.
 */
package com.garravel.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

final class WifiStateReceiver extends BroadcastReceiver {
	WifiStateReceiver(Locator locator) {
	}

	@Override
	public final void onReceive(Context context, Intent intent) {

		String action = intent.getAction();
		if (action.equalsIgnoreCase(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)) {
			Locator.wifiScanResults = Locator.wifiManager
					.getScanResults();
		} else {
			if (action.equalsIgnoreCase(Intent.ACTION_TIME_CHANGED)
					|| action.equalsIgnoreCase(Intent.ACTION_TIMEZONE_CHANGED)) {
				Locator.setUpdateTime(0L);
			} else {
				// An intent with no state extra counts as UNKNOWN, so it also clears the cached
				// results and the connected network.
				switch (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
				case WifiManager.WIFI_STATE_DISABLED:
					Locator.wifiScanResults.clear();
					Locator.setConnectedWifi(null);
					break;
				case WifiManager.WIFI_STATE_DISABLING:
					Locator.wifiScanResults.clear();
					Locator.setConnectedWifi(null);
					break;
				case WifiManager.WIFI_STATE_ENABLED:
					break;
				case WifiManager.WIFI_STATE_ENABLING:
					break;
				case WifiManager.WIFI_STATE_UNKNOWN:
					Locator.wifiScanResults.clear();
					Locator.setConnectedWifi(null);
					break;
				default:
					break;
				}
			}
		}
	}
}
