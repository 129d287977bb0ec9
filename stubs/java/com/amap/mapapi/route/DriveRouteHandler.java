/*
 * Stand-in for the AMap (MapABC) map SDK's drive route search, com.amap.mapapi.route.DriveRouteHandler
 * (the route copy lacks it; no registry serves it): a RouteHandler query of type "drive".
 */
package com.amap.mapapi.route;

import java.net.Proxy;

class DriveRouteHandler extends RouteHandler {

    DriveRouteHandler(RouteRequest request, Proxy proxy, String key, String unused) {
        super(request, proxy, key, "drive");
    }
}
