/*
 * Stand-in for the AMap (MapABC) map SDK's point, com.amap.mapapi.core.GeoPoint (no registry serves
 * it): two coordinates in millionths of a degree, the first (x) the latitude and the second (y)
 * the longitude, as the app builds it and the route copy reads it.
 */
package com.amap.mapapi.core;

public class GeoPoint {

    private final int x;
    private final int y;

    public GeoPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public long getRawX() {
        return x;
    }

    public long getRawY() {
        return y;
    }
}
