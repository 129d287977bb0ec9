/*
 * Stand-in for the AMap (MapABC) map SDK's reverse geocoding query,
 * com.amap.mapapi.core.ReverseGeocodeQuery (no registry serves it): a point in degrees and the
 * most addresses wanted.
 */
package com.amap.mapapi.core;

public class ReverseGeocodeQuery {

    final double latitude;
    final double longitude;
    final int maxResults;

    public ReverseGeocodeQuery(double latitude, double longitude, int maxResults, boolean unused) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }
}
