/*
 * Part of the stand-in for the AMap (MapABC) map SDK (no registry serves it): the map server
 * query that the SDK's handlers (reverse geocoding, coordinate conversion, route search) make.
 * It GETs SERVER + query() with the map key and hands the JSON reply to parse(); a reply with an
 * "error" field, or no reply, is an AMapException. The map server is answered by the backend
 * stand-in (stubs/backend, RouteEndpoints).
 */
package com.amap.mapapi.core;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public abstract class ServerQuery {

    public static final String SERVER = "http://mapapi.example";

    private final Proxy proxy;
    private final String key;

    protected ServerQuery(Proxy proxy, String key) {
        this.proxy = proxy;
        this.key = key;
    }

    /** The path and parameters of the query, from "/". */
    protected abstract String query();

    protected abstract Object parse(JSONObject reply) throws JSONException;

    public Object getResult() throws AMapException {
        try {
            URL url = new URL(SERVER + query() + "&key=" + encode(key));
            HttpURLConnection connection = (HttpURLConnection) (proxy == null
                    ? url.openConnection() : url.openConnection(proxy));
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
                    : connection.getErrorStream();
            String body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            connection.disconnect();
            JSONObject reply = new JSONObject(body);
            if (reply.has("error")) {
                throw new AMapException(reply.getString("error"));
            }
            return parse(reply);
        } catch (IOException e) {
            throw new AMapException("map server unreachable: " + e);
        } catch (JSONException e) {
            throw new AMapException("bad map server reply: " + e);
        }
    }

    protected static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
