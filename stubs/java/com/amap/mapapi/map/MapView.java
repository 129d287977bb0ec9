/*
 * Stand-in for the AMap (MapABC) map SDK's map view, com.amap.mapapi.map.MapView (no registry
 * serves it). The map is a renderer: here a plain view group that layouts can hold. It keeps the
 * center, zoom and overlays the app sets and shows the popup views that overlays add; it draws no
 * tiles.
 */
package com.amap.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.amap.mapapi.core.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

    private final List<Object> overlays = new ArrayList<Object>();
    private final c controller = new c(this);
    private final s projection = new s(this);
    GeoPoint center = new GeoPoint(0, 0);
    int zoom = 10;
    private boolean zoomControls = false;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBuiltInZoomControls(boolean on) {
        // Only stored: this stub shows no zoom buttons, unlike the SDK's MapView, which draws them
        // when this is on.
        zoomControls = on;
    }

    /** getController(). */
    public c h() {
        return controller;
    }

    /** getOverlays(). */
    public List<Object> i() {
        return overlays;
    }

    /** getProjection(). */
    public s o() {
        return projection;
    }
}
