/*
 * Stand-in for the AMap (MapABC) map SDK's marker item, com.amap.mapapi.map.MarkerItem (no registry
 * serves it). The route copy only names it in RouteBubbleProvider's info-view parameters.
 */
package com.amap.mapapi.map;

public class MarkerItem {
}
