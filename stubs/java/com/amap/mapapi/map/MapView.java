/*
 * Stand-in for the AMap (MapABC) map SDK's map view, com.amap.mapapi.map.MapView (no registry
 * serves it). The map is a renderer: here a plain view group that layouts can hold.
 */
package com.amap.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
