/*
 * Stand-in for the AMap (MapABC) map SDK's MapController, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.c: it moves the plain MapView's center and zoom.
 */
package com.amap.mapapi.map;

import com.amap.mapapi.core.GeoPoint;

public class c {

    private final MapView mapView;

    c(MapView mapView) {
        this.mapView = mapView;
    }

    /** setCenter(point). */
    public void a(GeoPoint point) {
        mapView.center = point;
    }

    /** animateTo(point): without a renderer, the same as setting the center. */
    public void b(GeoPoint point) {
        if (point != null) {
            mapView.center = point;
        }
    }

    /** setZoom(level). */
    public int c(int level) {
        mapView.zoom = level;
        return level;
    }
}
