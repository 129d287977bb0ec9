/*
 * Stand-in for the AMap (MapABC) map SDK's MyLocationOverlay, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.o: it follows the device location through Android's own
 * LocationManager while enabled; there is no compass and nothing is rendered.
 */
package com.amap.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.amap.mapapi.core.GeoPoint;

import java.util.List;

public class o implements LocationListener {

    private final Context context;
    private final MapView mapView;
    private Location lastFix = null;
    private boolean enabled = false;
    private boolean compass = false;

    public o(Context context, MapView mapView) {
        this.context = context;
        this.mapView = mapView;
    }

    /** drawMyLocation(canvas, mapView, lastFix, myLocation, when): nothing without a renderer. */
    protected void a(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when) {
    }

    /** runOnFirstFix(task): runs at once when a fix is known. */
    public boolean a(Runnable task) {
        // With no fix yet, this stub returns false and drops the task for good, unlike the SDK,
        // which queues it to run on the first fix.
        if (lastFix != null) {
            new Thread(task).start();
            return true;
        }
        return false;
    }

    /** disableMyLocation(). */
    public void b() {
        if (enabled) {
            com.amap.mapapi.b.a.a(context).a(this);
        }
        enabled = false;
    }

    /** enableMyLocation(): listens to every enabled provider. */
    public boolean c() {
        List<String> providers = com.amap.mapapi.b.a.a(context).a(true);
        for (String provider : providers) {
            if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                com.amap.mapapi.b.a.a(context).a(provider, 2000, 10, this);
                enabled = true;
            }
        }
        return enabled;
    }

    /** disableCompass(). */
    public void f() {
        compass = false;
    }

    /** enableCompass(). */
    public boolean h() {
        compass = true;
        return compass;
    }

    /** getMyLocation(): the last fix as a point, or null. */
    public GeoPoint j() {
        if (lastFix == null) {
            return null;
        }
        return new GeoPoint((int) (lastFix.getLatitude() * 1E6), (int) (lastFix.getLongitude() * 1E6));
    }

    @Override
    public void onLocationChanged(Location location) {
        lastFix = location;
        mapView.postInvalidate();
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
