/*
 * Stand-in for the AMap (MapABC) map SDK's route search criteria, com.amap.mapapi.route.RouteRequest
 * (the route copy lacks it; no registry serves it): the query, the mode and, for bus routes, the
 * city.
 */
package com.amap.mapapi.route;

class RouteRequest {

    final RouteQuery query;
    final int mode;
    String city = "";

    RouteRequest(RouteQuery query, int mode) {
        this.query = query;
        this.mode = mode;
    }

    void setCity(String city) {
        this.city = city;
    }
}
