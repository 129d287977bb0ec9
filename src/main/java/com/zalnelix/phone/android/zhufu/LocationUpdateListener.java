/*
 * Receives location callbacks for a PmConversation. A new fix replaces the conversation's stored
 * location only when LocationUtils.isBetterLocation judges it better than the current one, and
 * each accepted fix starts a PmLocationTask with that location. Provider enable, disable and
 * status callbacks leave all state unchanged.
 */
package com.zalnelix.phone.android.zhufu;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

import com.zalnelix.phone.android.util.LocationUtils;

class LocationUpdateListener implements LocationListener {
    final PmConversation conversation;

    LocationUpdateListener(PmConversation conversation) {
        this.conversation = conversation;
    }

    @Override
    public void onLocationChanged(Location location) {
        Log.i("pm--->", (new StringBuilder()).append("onLocationChanged=").
                append(location).toString());
        // The stored mLocation is also what LocationCheckTask tests for null, so once a fix is
        // accepted the next check removes the listeners.
        if(LocationUtils.isBetterLocation(location, conversation.mLocation)) {
            conversation.mLocation = location;
            (new PmLocationTask(conversation)).execute(new Location[] {
                conversation.mLocation
            });
        }
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }
}
