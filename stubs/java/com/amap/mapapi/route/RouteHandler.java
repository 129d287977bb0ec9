/*
 * Part of the stand-in for the AMap (MapABC) map SDK's route search (the route copy lacks its
 * handlers; no registry serves them): asks the map server for the routes between the query's two
 * points and builds RoutePaths from the reply:
 *   {"routes": [{"name", "description", "segments": [segment...]}]}
 * where a segment is {"type": "walk" or "drive", "distance" (m), "description", "road",
 * "points": [[lat, lng]...]} (a RouteStep) or {"type": "bus", "name", "distance", "description",
 * "start", "end", "stops": [{"name", "lat", "lng"}...]} (a BusLine through its stops).
 */
package com.amap.mapapi.route;

import com.amap.mapapi.core.CoreUtil;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.ServerQuery;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;

abstract class RouteHandler extends ServerQuery {

    private final RouteRequest request;
    private final String type;

    RouteHandler(RouteRequest request, Proxy proxy, String key, String type) {
        super(proxy, key);
        this.request = request;
        this.type = type;
    }

    @Override
    protected String query() {
        GeoPoint from = request.query.origin;
        GeoPoint to = request.query.destination;
        return "/route?type=" + type + "&mode=" + request.mode + "&city=" + encode(request.city)
                + "&from=" + CoreUtil.toDouble(from.getRawX()) + "," + CoreUtil.toDouble(from.getRawY())
                + "&to=" + CoreUtil.toDouble(to.getRawX()) + "," + CoreUtil.toDouble(to.getRawY());
    }

    @Override
    protected Object parse(JSONObject reply) throws JSONException {
        List<RoutePath> paths = new ArrayList<RoutePath>();
        JSONArray routes = reply.getJSONArray("routes");
        for (int i = 0; i < routes.length(); i++) {
            JSONObject route = routes.getJSONObject(i);
            RoutePath path = new RoutePath(request.mode);
            path.setName(route.optString("name"));
            path.setDescription(route.optString("description"));
            List<RouteSegment> segments = new ArrayList<RouteSegment>();
            JSONArray rows = route.getJSONArray("segments");
            for (int j = 0; j < rows.length(); j++) {
                segments.add(segment(rows.getJSONObject(j), path));
            }
            path.setSegments(segments);
            paths.add(path);
        }
        return paths;
    }

    private static RouteSegment segment(JSONObject row, RoutePath path) throws JSONException {
        RouteSegment segment;
        if ("bus".equals(row.getString("type"))) {
            BusLine line = new BusLine();
            JSONArray stops = row.getJSONArray("stops");
            String[] names = new String[stops.length()];
            GeoPoint[] points = new GeoPoint[stops.length()];
            for (int i = 0; i < stops.length(); i++) {
                JSONObject stop = stops.getJSONObject(i);
                names[i] = stop.getString("name");
                points[i] = point(stop.getDouble("lat"), stop.getDouble("lng"));
            }
            line.setName(row.getString("name"));
            line.setStartTime(row.optString("start"));
            line.setEndTime(row.optString("end"));
            line.setStopNames(names);
            line.setStopLocations(points);
            line.setPoints(points);
            segment = line;
        } else {
            RouteStep step = new RouteStep();
            step.setInstruction(row.optString("description"));
            step.setRoadName(row.optString("road"));
            step.setType(RouteStep.NONE);
            JSONArray rows = row.getJSONArray("points");
            GeoPoint[] points = new GeoPoint[rows.length()];
            for (int i = 0; i < rows.length(); i++) {
                points[i] = point(rows.getJSONArray(i).getDouble(0), rows.getJSONArray(i).getDouble(1));
            }
            step.setPoints(points);
            segment = step;
        }
        segment.setDescription(row.optString("description"));
        segment.setDistance(row.getInt("distance"));
        segment.setRoute(path);
        return segment;
    }

    private static GeoPoint point(double latitude, double longitude) {
        return new GeoPoint(CoreUtil.fromDouble(latitude), CoreUtil.fromDouble(longitude));
    }
}
