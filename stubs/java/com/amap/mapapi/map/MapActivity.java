/*
 * Stand-in for the AMap (MapABC) map SDK's MapActivity (com.amap.mapapi.map.MapActivity): the map
 * renderer can't be had, so this is a plain Activity that hosts a MapView.
 */
package com.amap.mapapi.map;

import android.app.Activity;

public class MapActivity extends Activity {
}
