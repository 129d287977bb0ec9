/*
 * Keeps the users screen's location current. A fix that LocationUtils.isBetterLocation judges
 * better than users.mLocation replaces it and posts message 1, on which UsersHandler starts a
 * ReverseGeocodeTask. The provider and status callbacks do nothing.
 */
package com.zalnelix.phone.android.share;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import com.zalnelix.phone.android.util.LocationUtils;

class UsersLocationListener implements LocationListener {

    UsersLocationListener(ZalnelixUsers users) {
        this.users = users;
    }

    public void onProviderDisabled(String s) {

    }

    public void onProviderEnabled(String s) {

    }

    public void onStatusChanged(String s, int i, Bundle bundle) {

    }

    public void onLocationChanged(Location l) {
        Log.i("act.base", "onLocationChanged=" + l);
        // Fixes judged no better are only logged, so no geocoding is started for them.
        if (LocationUtils.isBetterLocation(l, users.mLocation)) {
            users.mLocation = l;
            Message.obtain(users.mHandler, 1).sendToTarget();
        }
    }

    final ZalnelixUsers users;
}
