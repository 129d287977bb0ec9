/*
 * Stand-in for the AMap (MapABC) map SDK's coordinate pair, com.amap.mapapi.core.CoordinatePair (no
 * registry serves it): x the longitude and y the latitude, in degrees.
 */
package com.amap.mapapi.core;

public class CoordinatePair {

    public final double x;
    public final double y;

    public CoordinatePair(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
