/*
 * Stand-in for the AMap (MapABC) map SDK's LocationManagerProxy, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.b.a. Only the members the app calls; they answer from Android's
 * own LocationManager.
 */
package com.amap.mapapi.b;

import android.content.Context;
import android.location.Criteria;
import android.location.LocationListener;
import android.location.LocationManager;

import java.util.List;

public class a {

    private final LocationManager manager;

    private a(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** getInstance(Context). */
    public static a a(Context context) {
        return new a(context);
    }

    /** getProviders(enabledOnly). */
    public List<String> a(boolean enabledOnly) {
        return manager.getProviders(enabledOnly);
    }

    /** requestLocationUpdates(provider, minTime, minDistance, listener), on the calling thread's looper. */
    public void a(String provider, long minTime, float minDistance, LocationListener listener) {
        manager.requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    /** getLastKnownLocation(provider). */
    public android.location.Location a(String provider) {
        return manager.getLastKnownLocation(provider);
    }

    /** removeUpdates(listener). */
    public void a(LocationListener listener) {
        manager.removeUpdates(listener);
    }

    /** destroy(): the platform's manager needs no release. */
    public void b() {
    }

    /** getBestProvider(criteria, enabledOnly). */
    public String b(Criteria criteria, boolean enabledOnly) {
        return manager.getBestProvider(criteria, enabledOnly);
    }

    /** isProviderEnabled(provider). */
    public boolean b(String provider) {
        return manager.isProviderEnabled(provider);
    }
}
