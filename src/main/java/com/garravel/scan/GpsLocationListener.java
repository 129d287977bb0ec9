/*
 * Keeps Locator.gpsLocation set to the latest GPS fix and sets it to null when the GPS provider is
 * disabled or reports OUT_OF_SERVICE; fixes from other providers are ignored.
 */
package com.garravel.scan;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

final class GpsLocationListener implements LocationListener {
	@Override
	public final void onLocationChanged(Location loc) {
		if (loc != null) {
			if (loc.getProvider().equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
				Locator.gpsLocation = loc;
			}
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		// This name check is case-sensitive, while the other callbacks ignore case.
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			Locator.gpsLocation = null;
		}
	}

	@Override
	public final void onProviderEnabled(String provider) {
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle bl) {
		if (provider.equalsIgnoreCase(LocationManager.GPS_PROVIDER)) {
			if (status == android.location.LocationProvider.OUT_OF_SERVICE) {
				Locator.gpsLocation = null;
			}
		}
	}
}
