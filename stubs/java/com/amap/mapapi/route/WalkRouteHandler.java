/*
 * Stand-in for the AMap (MapABC) map SDK's walk route search, com.amap.mapapi.route.WalkRouteHandler
 * (the route copy lacks it; no registry serves it): a RouteHandler query of type "walk".
 */
package com.amap.mapapi.route;

import java.net.Proxy;

class WalkRouteHandler extends RouteHandler {

    WalkRouteHandler(RouteRequest request, Proxy proxy, String key, String unused) {
        super(request, proxy, key, "walk");
    }
}
