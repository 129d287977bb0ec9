/*
 * Stand-in for the AMap (MapABC) map SDK's Projection, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.s: Web Mercator pixels around the MapView's center at its
 * zoom, 256-pixel tiles.
 */
package com.amap.mapapi.map;

import android.graphics.Point;

import com.amap.mapapi.core.GeoPoint;

public class s {

    private final MapView mapView;

    s(MapView mapView) {
        this.mapView = mapView;
    }

    private double worldSize() {
        return 256.0 * Math.pow(2, mapView.zoom);
    }

    private double x(GeoPoint p) {
        return (p.getY() / 1E6 + 180.0) / 360.0 * worldSize();
    }

    private double y(GeoPoint p) {
        double sin = Math.sin(Math.toRadians(p.getX() / 1E6));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    /** toPixels(point, out): the point's screen position. */
    public Point a(GeoPoint point, Point out) {
        if (out == null) {
            out = new Point();
        }
        out.x = (int) Math.round(x(point) - x(mapView.center) + mapView.getWidth() / 2.0);
        out.y = (int) Math.round(y(point) - y(mapView.center) + mapView.getHeight() / 2.0);
        return out;
    }

    /** metersToEquatorPixels(meters). */
    public float a(float meters) {
        return (float) (meters / (40075016.686 / worldSize()));
    }
}
