/*
 * Turns a device fix into a readable place and asks a remote service for adjusted coordinates.
 * findPoiAddress picks one Address from a lookup call, and formatAddress joins three fields of an
 * Address into one label. requestCorrectedLatLng encodes both coordinates into a URL built from a
 * string resource, sends it over the shared HTTP client and reads back a JSON result. Each failure
 * path logs and returns null instead of throwing.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.util.Log;

import com.zalnelix.phone.android.tumor.R;

import java.text.MessageFormat;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class LatLngCorrector {
	public static final String LOG_TAG = "LatLngCorrector";

	/**
	 * Reverse-geocodes the location (truncated to 6 decimals) and returns the
	 * first POI address, otherwise the first result; null on failure.
	 */
	public static Address findPoiAddress(Location curLoc, Context context, String key) {
		Address addr = null;
		if (curLoc != null) {
			try {
				com.amap.mapapi.a.a g = new com.amap.mapapi.a.a(
						context, key);
				// Casting to int drops digits past the sixth decimal toward zero: 39.9087654
				// becomes 39908765, then 39.908765, and -116.1234567 becomes -116.123456.
				double lat = (int) (curLoc.getLatitude() * 1E6) * 1.0 / 1E6;
				double lng = (int) (curLoc.getLongitude() * 1E6) * 1.0 / 1E6;
				List<Address> list = g.b(lat, lng, 4);
				if ((list == null) || (list.size() == 0)) {
					Log.i(LOG_TAG, "Geocoder.getFromRawGpsLocation null");
				} else {
					Log.i(LOG_TAG, "Address found = " + list);
					addr = list.get(0);
					// A later entry whose premises is exactly POI wins over the first entry; if
					// none matches, the first entry stays.
					for (int i = 0; i < list.size(); i++) {
						if ("POI".equals(list.get(i).getPremises())) {
							addr = list.get(i);
							break;
						}
					}
				}
			} catch (Exception e) {
				Log.e(LOG_TAG, "MapABC\ufffd\ufffd\u01ab\ufffd\ufffd\ufffd", e);
			}
		}
		return addr;
	}

	public static final int OFFSET_LARGE = 1888;
	public static final int OFFSET_SMALL = 188;

	// Encodes a coordinate as sqrt(x^2 + 188x + 1888) for the correction service
	private static String encodeCoordinate(final double coordinate) {
		// For 100 this gives sqrt(10000 + 18800 + 1888) = sqrt(30688), about 175.18. Inputs
		// between roughly -177.4 and -10.6 make the value under the root negative and yield the
		// string NaN.
		return String
				.valueOf(Math.sqrt((coordinate * coordinate)
						+ ((OFFSET_SMALL)) * coordinate + ((OFFSET_LARGE))));
	}

	/**
	 * safeString is applied to each part, and the three fields are joined with no separator.
	 */
	public static String formatAddress(Address addr) {
		if (addr == null)
			return "未知位置";
		else
			return new StringBuilder(String.valueOf(StringUtil.safeString(addr.getAdminArea())))
					.append(StringUtil.safeString(addr.getSubLocality())).append(
							StringUtil.safeString(addr.getFeatureName()))
					.toString();
	}

	/**
	 * @return {lat, lng} when the service reports status 0, otherwise null
	 */
	public static double[] requestCorrectedLatLng(final Context context, final double lat,
			final double lng) {
		// Longitude fills {0} and latitude fills {1} of the service address, the string resource
		// latlng_correct_url. Both are already strings, so MessageFormat applies no locale number
		// formatting to them.
		final String url = MessageFormat.format(
				context.getString(R.string.latlng_correct_url),
				encodeCoordinate(lng), encodeCoordinate(lat));

		Log.i(LOG_TAG, "url=" + url);

		final GlobalContext2 ctx = GlobalContext2.getInstance();
		final HttpGet get = new HttpGet(url);
		try {
			final HttpResponse response = ctx.getHttpClient().execute(get);
			final HttpEntity httpEntity = response.getEntity();
			if (httpEntity != null) {
				final String jsonString = EntityUtils.toString(httpEntity,
						HTTP.UTF_8);
				Log.i(LOG_TAG, "response=" + jsonString);

				final JSONObject json = new JSONObject(jsonString);

				// A missing status or result field throws JSONException, which the catch turns
				// into a null return. A non-zero status or a null entity also falls through to
				// null.
				if (json.getInt("status") == 0) {
					final double[] result = new double[2];
					JSONObject detail = json.getJSONObject("result");
					result[0] = detail.getDouble("lat");
					result[1] = detail.getDouble("lng");
					return result;
				}
			}
		} catch (final Exception e) {
			// Aborting the request frees its connection, so the shared client can still serve
			// later requests.
			get.abort();

			Log.e(LOG_TAG, "\ufffd\ufffd\u01ab\ufffd\ufffd\ufffd: lat=" + lat + " lng=" + lng, e);
		}

		return null;
	}
}
