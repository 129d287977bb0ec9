package com.zalnelix.phone.android.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.io.IOException;
import java.util.List;

/**
 * 位置工具：比较与地址格式交给 tumor.utils.LocationUtils；反查地址用 Android 的 Geocoder
 */
public class LocationUtils {

	public static boolean isBetterLocation(Location location, Location currentBest) {
		return com.zalnelix.phone.android.tumor.utils.LocationUtils.isBetterLocation(location, currentBest);
	}

	public static String formatAddress(Address address) {
		return com.zalnelix.phone.android.tumor.utils.LocationUtils.formatAddress(address);
	}

	/**
	 * The address at the location, or null. The key is the map service's; the platform geocoder
	 * needs none.
	 */
	public static Address getAddress(Location location, Context context, String key) {
		if (location == null) {
			return null;
		}
		try {
			List<Address> addresses = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
			return addresses == null || addresses.isEmpty() ? null : addresses.get(0);
		} catch (IOException e) {
			return null;
		}
	}
}
