package com.zalnelix.phone.android.tumor.utils;

import android.location.Address;
import android.location.Location;

/**
 * centralized location handling routines
 * 
 */
public class LocationUtils {
	/**
	 * This is 2 * 60 * 1000 = 120000 ms. Fixes further apart than this are judged by age alone.
	 */
	private static final int TIME_THRESHOLD_MS = 2 * 60 * 1000;

	/** Determines whether one Location reading is better than the current Location fix.
	 * 
	 * @param newLocationInfo The new Location that you want to evaluate
	 * @param currentBestLocation The current Location fix, to which you want to compare the new one.
	 * @return true if the new Location is "better" than the currentBestLocation.
	 * false if the new Location should be discarded.
	 */
	public static boolean isBetterLocation(Location newLocationInfo, Location currentBestLocation) {
		final boolean better;
		// With no current fix the new one always wins. newLocationInfo is only dereferenced when a
		// current fix exists.
		if (null != currentBestLocation) {
			final long timeDelta = newLocationInfo.getTime() - currentBestLocation.getTime();
			final boolean tooSingnificantlyNewer = timeDelta > TIME_THRESHOLD_MS;
			final boolean tooSignificantlyOlder = timeDelta < -(TIME_THRESHOLD_MS);
			final boolean isNewer = timeDelta > 0;

			if (tooSingnificantlyNewer) {
				better = true;
			} else if (tooSignificantlyOlder) {
				better = false;
			} else {
				// The int cast truncates toward zero, so differences under 1 count as equal. For
				// example, 10.7 against 10.2 gives 0, which is neither more nor less accurate.
				final int accuracyDelta = (int) (newLocationInfo.getAccuracy() - currentBestLocation.getAccuracy());
				final boolean isLessAccurate = accuracyDelta > 0;
				final boolean isMoreAccurate = accuracyDelta < 0;
				final boolean isSignificantlyLessAccurate = accuracyDelta > 200;

				final boolean isFromSameProvider = stringsEqual(
						newLocationInfo.getProvider(),
						currentBestLocation.getProvider()
					);

				// Inside the window a more accurate fix always wins. A newer fix wins if it is not
				// less accurate, or if it is at most 200 less accurate and comes from the same
				// provider.
				better = isMoreAccurate || (isNewer && !isLessAccurate)
						|| (isNewer && !isSignificantlyLessAccurate && isFromSameProvider);
			}
		} else {
			better = true;
		}

		return better;
	}

	/** Checks whether two Strings are equal, handling null
	 */
	public static boolean stringsEqual(String str1, String str2) {
		final boolean equal;

		if (null == str1) {
			equal = null == str2;
		} else {
			equal = str1.equals(str2);
		}

		return equal;
	}
	
	public static String formatAddress(Address addr) {
		// Null gives a fixed placeholder. Otherwise the parts are joined with no separator.
		if (addr == null) return "\u03b4\u05aa\u03bb\ufffd\ufffd";
		else return new StringBuilder()
		.append(StringUtil.safeString(addr.getAdminArea()))
		.append(StringUtil.safeString(addr.getSubLocality()))
		.append(StringUtil.safeString(addr.getFeatureName()))
		.toString();
	}

}
