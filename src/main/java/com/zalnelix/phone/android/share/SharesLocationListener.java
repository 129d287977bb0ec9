/*
 * Keeps the share screen's best known location. Each fix that LocationUtils.isBetterLocation
 * prefers over the stored mLocation replaces it, and a message with code 1 is sent to the screen's
 * handler, which starts an address lookup. The provider and status callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.zalnelix.phone.android.util.LocationUtils;

class SharesLocationListener
	implements LocationListener
{
	final ZalnelixShares shares;

	SharesLocationListener(ZalnelixShares intentActivity)
	{
		this.shares = intentActivity;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		Log.i("act.base", "onLocationChanged=" + location);
		if (LocationUtils.isBetterLocation(location, this.shares.mLocation))
		{
			this.shares.mLocation = location;
			// Posting to mHandler starts the lookup on that handler's thread instead of inside the
			// location callback.
			Message.obtain(this.shares.mHandler, 1).sendToTarget();
		}
	}

	@Override
	public void onProviderDisabled(String provider)
	{
	}

	@Override
	public void onProviderEnabled(String provider)
	{
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras)
	{
	}
}
