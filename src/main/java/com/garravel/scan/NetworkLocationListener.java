/*
 * Keeps Locator.networkLocation set to the latest fix from the network provider and sets it to
 * null when that provider is disabled or reports OUT_OF_SERVICE; fixes from other providers are
 * ignored.
 */
package com.garravel.scan;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class NetworkLocationListener implements LocationListener
{

	@Override
	public final void onLocationChanged(Location loc) {
		if (loc != null) {
			if (loc.getProvider().equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
				Locator.networkLocation = loc;
			}
		}

	}

	@Override
	public final void onProviderDisabled(String provider) {

		// This name check is case-sensitive, unlike the case-insensitive checks in the other two
		// callbacks.
		if (provider.equals(LocationManager.NETWORK_PROVIDER)) {
			Locator.networkLocation = null;
		}

	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle arg2) {
		if (provider.equalsIgnoreCase(LocationManager.NETWORK_PROVIDER)) {
			if (status == android.location.LocationProvider.OUT_OF_SERVICE) {
				Locator.networkLocation = null;
			}
		}
	}

}
