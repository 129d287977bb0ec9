/*
 * LocationListener for the chat screen. Each non-null fix is stored on the screen and starts an
 * AddressLookupTask for it; provider and status changes are ignored.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Receives the fixes asked for by ChatList.startLocationUpdates: keeps the latest one, which tells
 * LocationPollTask to stop the updates, and looks up its address for the input.
 */
class LocationChangeListener implements LocationListener
{
      final ChatList   chatList;

      LocationChangeListener(final ChatList chatList)
      {
            this.chatList = chatList;
      }

      public void onLocationChanged(final Location location)
      {
            if (location != null) {
                  // Stored before the lookup starts, so the screen holds the newest fix even while
                  // an earlier lookup is still running.
                  this.chatList.lastLocation = location;
                  // Every fix starts its own task, so several fixes in a row start several
                  // lookups.
                  new AddressLookupTask(this.chatList).execute(new Location[] { location });
            }
      }

      public void onProviderDisabled(final String provider)
      {
      }

      public void onProviderEnabled(final String provider)
      {
      }

      public void onStatusChanged(final String provider, final int status, final Bundle extras)
      {
      }
}
