/*
 * Stand-in for the AMap (MapABC) map SDK's MapView.LayoutParams, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.h: a child view anchored at a map point.
 */
package com.amap.mapapi.map;

import android.widget.FrameLayout;

import com.amap.mapapi.core.GeoPoint;

public class h extends FrameLayout.LayoutParams {

    public final GeoPoint point;
    public final int x;
    public final int y;

    public h(int width, int height, GeoPoint point, int x, int y, int alignment) {
        super(width, height, alignment);
        this.point = point;
        this.x = x;
        this.y = y;
    }
}
