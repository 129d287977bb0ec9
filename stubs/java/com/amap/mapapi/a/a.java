/*
 * Stand-in for the AMap (MapABC) map SDK's Geocoder, which the SDK jar ships under the obfuscated
 * name com.amap.mapapi.a.a. Only the members the app calls; they answer from Android's own
 * Geocoder.
 */
package com.amap.mapapi.a;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.amap.mapapi.core.AMapException;

import java.io.IOException;
import java.util.List;

public class a {

    private final Geocoder geocoder;

    /** Geocoder(context, apiKey); the key only identifies the app to the map service. */
    public a(Context context, String key) {
        geocoder = new Geocoder(context);
    }

    /** getFromRawGpsLocation(latitude, longitude, maxResults): the addresses near a GPS fix. */
    public List<Address> b(double latitude, double longitude, int maxResults) throws IOException {
        return geocoder.getFromLocation(latitude, longitude, maxResults);
    }

    /** Geocoder(context). */
    public a(Context context) {
        geocoder = new Geocoder(context);
    }

    /** getFromLocation(latitude, longitude, maxResults). */
    public List<Address> a(double latitude, double longitude, int maxResults) throws AMapException {
        try {
            return geocoder.getFromLocation(latitude, longitude, maxResults);
        } catch (IOException e) {
            throw new AMapException(e.getMessage());
        }
    }
}
