/*
 * Stand-in for the AMap (MapABC) map SDK's RouteOverlay, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.u: a route put on a MapView's overlays. Without a renderer
 * nothing is drawn; the overlay only stands in the map's overlay list while it is shown.
 */
package com.amap.mapapi.map;

import android.app.Activity;

import com.amap.mapapi.route.RoutePath;

public class u {

    private final RoutePath route;

    public u(Activity activity, RoutePath route) {
        this.route = route;
    }

    /** addToMap(mapView). */
    public void a(MapView mapView) {
        mapView.i().add(this);
    }

    /** removeFromMap(mapView). */
    public boolean b(MapView mapView) {
        return mapView.i().remove(this);
    }
}
