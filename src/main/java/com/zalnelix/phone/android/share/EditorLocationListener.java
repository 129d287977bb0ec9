/*
 * Receives location updates for a share editor and keeps the best fix seen so far in the editor's
 * mLocation field. A new fix is stored only when LocationUtils.isBetterLocation prefers it over
 * the stored one, and each stored fix starts a LocationLookupTask for it. The provider and status
 * callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.zalnelix.phone.android.util.LocationUtils;

class EditorLocationListener
	implements LocationListener
{
	final ShareEditor editor;

	EditorLocationListener(ShareEditor shareEditor)
	{
		editor = shareEditor;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		Log.i("act.base", "onLocationChanged=" + location);
		if (LocationUtils.isBetterLocation(location, editor.mLocation))
		{
			editor.mLocation = location;
			// Each accepted fix starts its own lookup task, so fixes that arrive quickly can have
			// several lookups in flight.
			new LocationLookupTask(editor).execute(new Location[] { editor.mLocation });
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
