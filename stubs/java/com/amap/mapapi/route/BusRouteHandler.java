/*
 * Stand-in for the AMap (MapABC) map SDK's bus route search, com.amap.mapapi.route.BusRouteHandler
 * (the route copy lacks it; no registry serves it): a RouteHandler query of type "bus".
 */
package com.amap.mapapi.route;

import java.net.Proxy;

class BusRouteHandler extends RouteHandler {

    BusRouteHandler(RouteRequest request, Proxy proxy, String key, String unused) {
        super(request, proxy, key, "bus");
    }
}
