/*
 * Stand-in for the AMap (MapABC) map SDK's coordinate converter,
 * com.amap.mapapi.core.CoordinateConvertHandler (no registry serves it): asks the map server to
 * turn a GPS point into map coordinates; getResult() is a CoordinatePair. No job of the app asks
 * for a conversion (it builds every RouteQuery with CONVERT_NONE), so the backend stand-in
 * serves no conversion and this query fails with an AMapException.
 */
package com.amap.mapapi.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;

public class CoordinateConvertHandler extends ServerQuery {

    private final CoordinatePair from;

    public CoordinateConvertHandler(CoordinatePair from, Proxy proxy, String key, String unused) {
        super(proxy, key);
        this.from = from;
    }

    @Override
    protected String query() {
        return "/coord/convert?x=" + from.x + "&y=" + from.y;
    }

    @Override
    protected Object parse(JSONObject reply) throws JSONException {
        return new CoordinatePair(reply.getDouble("x"), reply.getDouble("y"));
    }
}
