/*
 * Stand-in endpoints of the map server (host mapapi.example) that the map SDK's route search asks
 * (stubs/java com.amap.mapapi.core.ServerQuery and route.RouteHandler): reverse geocoding to the
 * nearest city of data/sdk_route_cities.json, and routes between two points. A bus route walks to
 * the stop of a line of that city (data/sdk_route_lines.json) nearest the start, rides to the stop
 * nearest the end and walks on; the lines are ranked by walking plus a quarter of the riding
 * distance. A drive or walk route is one straight step.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class RouteEndpoints {

    private static final String HOST = "mapapi.example";

    private RouteEndpoints() {
    }

    public static void register(Backend backend) {
        backend.onHost(HOST, "/geocode/regeo", null, null, request -> {
            double[] at = {Double.parseDouble(request.param("lat")), Double.parseDouble(request.param("lng"))};
            JsonArray addresses = new JsonArray();
            JsonObject nearest = null;
            for (JsonObject city : backend.table("sdk_route_cities")) {
                if (nearest == null || distance(at, point(city)) < distance(at, point(nearest))) {
                    nearest = city;
                }
            }
            if (nearest != null && distance(at, point(nearest)) < 100000 && request.intParam("max", 1) > 0) {
                JsonObject address = new JsonObject();
                address.addProperty("province", nearest.get("province").getAsString());
                address.addProperty("city", nearest.get("city").getAsString());
                addresses.add(address);
            }
            JsonObject reply = new JsonObject();
            reply.add("addresses", addresses);
            return Backend.Reply.json(reply.toString());
        });
        backend.onHost(HOST, "/route", null, null, request -> {
            double[] from = coordinates(request.param("from"));
            double[] to = coordinates(request.param("to"));
            JsonArray routes = new JsonArray();
            if ("bus".equals(request.param("type"))) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject line : backend.where("sdk_route_lines", "city", request.param("city", ""))) {
                    JsonObject route = busRoute(line, from, to);
                    if (route != null) {
                        found.add(route);
                    }
                }
                found.sort(Comparator.comparingDouble(route -> route.get("cost").getAsDouble()));
                for (JsonObject route : found) {
                    route.remove("cost");
                    routes.add(route);
                }
            } else {
                JsonArray segments = new JsonArray();
                segments.add(step(from, to, "前往终点"));
                routes.add(route(segments));
            }
            JsonObject reply = new JsonObject();
            reply.add("routes", routes);
            return Backend.Reply.json(reply.toString());
        });
    }

    /** Walk, ride the line between the stops nearest the two points, walk; null if they are one stop. */
    private static JsonObject busRoute(JsonObject line, double[] from, double[] to) {
        JsonArray stops = line.getAsJsonArray("stops");
        int first = nearestStop(stops, from);
        int last = nearestStop(stops, to);
        if (first == last) {
            return null;
        }
        JsonArray ridden = new JsonArray();
        double ride = 0;
        int direction = last > first ? 1 : -1;
        for (int i = first; i != last + direction; i += direction) {
            ridden.add(stops.get(i));
            if (i != first) {
                ride += distance(point(stops.get(i - direction).getAsJsonObject()), point(stops.get(i).getAsJsonObject()));
            }
        }
        double[] boarding = point(stops.get(first).getAsJsonObject());
        double[] alighting = point(stops.get(last).getAsJsonObject());
        String name = line.get("name").getAsString();
        JsonObject bus = new JsonObject();
        bus.addProperty("type", "bus");
        bus.addProperty("name", name);
        bus.addProperty("distance", Math.round(ride));
        bus.addProperty("description", "乘" + name + "，" + stopName(stops, first) + "上车，"
                + stopName(stops, last) + "下车，共" + (ridden.size() - 1) + "站");
        bus.addProperty("start", line.get("start").getAsString());
        bus.addProperty("end", line.get("end").getAsString());
        bus.add("stops", ridden);
        JsonArray segments = new JsonArray();
        segments.add(step(from, boarding, "步行到" + stopName(stops, first) + "站"));
        segments.add(bus);
        segments.add(step(alighting, to, "步行到终点"));
        JsonObject route = route(segments);
        route.addProperty("cost", distance(from, boarding) + distance(alighting, to) + ride / 4);
        return route;
    }

    private static JsonObject route(JsonArray segments) {
        JsonObject route = new JsonObject();
        route.addProperty("name", "起点");
        route.addProperty("description", "终点");
        route.add("segments", segments);
        return route;
    }

    private static JsonObject step(double[] from, double[] to, String description) {
        JsonArray points = new JsonArray();
        for (double[] p : new double[][] {from, to}) {
            JsonArray point = new JsonArray();
            point.add(p[0]);
            point.add(p[1]);
            points.add(point);
        }
        JsonObject step = new JsonObject();
        step.addProperty("type", "walk");
        step.addProperty("distance", Math.round(distance(from, to)));
        step.addProperty("description", description);
        step.addProperty("road", "");
        step.add("points", points);
        return step;
    }

    private static int nearestStop(JsonArray stops, double[] at) {
        int nearest = 0;
        for (int i = 1; i < stops.size(); i++) {
            if (distance(at, point(stops.get(i).getAsJsonObject())) < distance(at, point(stops.get(nearest).getAsJsonObject()))) {
                nearest = i;
            }
        }
        return nearest;
    }

    private static String stopName(JsonArray stops, int index) {
        return stops.get(index).getAsJsonObject().get("name").getAsString();
    }

    private static double[] point(JsonObject row) {
        return new double[] {row.get("lat").getAsDouble(), row.get("lng").getAsDouble()};
    }

    private static double[] coordinates(String latLng) {
        String[] parts = latLng.split(",");
        return new double[] {Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
    }

    /** Great-circle distance in metres. */
    static double distance(double[] a, double[] b) {
        double lat1 = Math.toRadians(a[0]);
        double lat2 = Math.toRadians(b[0]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[1] - a[1]) / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
