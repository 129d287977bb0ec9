/*
 * Stand-in for the AMap (MapABC) map SDK's overlay item, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.core.e: an id, a point, a title and a snippet.
 */
package com.amap.mapapi.core;

public class e {

    private final String id;
    private final GeoPoint point;
    private final String title;
    private final String snippet;

    public e(String id, GeoPoint point, String title, String snippet) {
        this.id = id;
        this.point = point;
        this.title = title;
        this.snippet = snippet;
    }

    /** getTitle(). */
    public String b() {
        return title;
    }

    /** getSnippet(). */
    public String c() {
        return snippet;
    }

    /** getPoint(). */
    public GeoPoint d() {
        return point;
    }

    /** getId(). */
    public String j() {
        return id;
    }
}
