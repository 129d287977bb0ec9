/*
 * Stand-in for the AMap (MapABC) map SDK's reverse geocoder, com.amap.mapapi.core.ReverseGeocodeHandler
 * (no registry serves it): asks the map server for the addresses at a point; getResult() is a
 * List of android.location.Address with the province (admin area) and city (locality).
 */
package com.amap.mapapi.core;

import android.location.Address;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReverseGeocodeHandler extends ServerQuery {

    private final ReverseGeocodeQuery target;

    public ReverseGeocodeHandler(ReverseGeocodeQuery target, Proxy proxy, String key, String unused) {
        super(proxy, key);
        this.target = target;
    }

    @Override
    protected String query() {
        return "/geocode/regeo?lat=" + target.latitude + "&lng=" + target.longitude
                + "&max=" + target.maxResults;
    }

    @Override
    protected Object parse(JSONObject reply) throws JSONException {
        List<Address> addresses = new ArrayList<Address>();
        JSONArray rows = reply.getJSONArray("addresses");
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            Address address = new Address(Locale.CHINA);
            address.setAdminArea(row.optString("province", null));
            address.setLocality(row.optString("city", null));
            address.setLatitude(target.latitude);
            address.setLongitude(target.longitude);
            addresses.add(address);
        }
        return addresses;
    }
}
