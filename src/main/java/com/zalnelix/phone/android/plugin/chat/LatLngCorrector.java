/*
 * Helpers that turn a device location into an address and ask a remote service for corrected
 * coordinates. correctLocation queries a reverse-geocoding client with the coordinates truncated
 * to six decimals and prefers an address marked POI. formatAddress joins an address into one line.
 * requestCorrected sends transformed coordinates to a URL template from resources and reads back a
 * JSON lat/lng pair. Every failure is logged and reported as null rather than thrown.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.util.Log;

import com.amap.mapapi.a.a;
import com.zalnelix.phone.android.plugin.chat.data.NetworkManager;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;
import com.zalnelix.phone.android.plugin.chat.data.StringFormatter;

import java.text.MessageFormat;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

// 坐标纠偏与地址查询的辅助类
public class LatLngCorrector
{
	public static final String TAG = "LatLngCorrector";
    /**
     * These constants hold the same values as the linear and constant terms written out in
     * polynomial.
     */
    public static final int offsetA = 188;
    public static final int offsetB = 1888;

    /**
     * 根据坐标查询地址，优先返回 POI 地址
     * @param location 待查询坐标
     * @param context 上下文
     * @param key 高德地图服务key
     * @return 查询到的地址，失败时为 null
     */
    public static Address correctLocation(final Location location, final Context context, final String key) {
        Address address = null;
        if (location == null) {
            return null;
        }
        try {
            // Multiplying by 1e6, casting to int and dividing back truncates toward zero at six
            // decimals, so 31.23456789 becomes 31.234567.
            final List list = new a(context, key).b((int) (location.getLatitude() * 1000000) * 1.0 / 1000000, (int) (location.getLongitude() * 1000000) * 1.0 / 1000000, 4);
            if (list == null || list.size() == 0) {
                Log.i("LatLngCorrector", "Geocoder.getFromRawGpsLocation null");
                return null;
            }
            Log.i("LatLngCorrector", "Address found = " + list);
            address = (Address) list.get(0);
            // The first address is the fallback. The loop returns early at the first entry whose
            // premises equal "POI".
            for (int i = 0; i < list.size(); ++i) {
                if ("POI".equals(((Address) list.get(i)).getPremises())) {
                    address = (Address) list.get(i);
                    return address;
                }
            }
        }
        catch (Exception e) {
            Log.e("LatLngCorrector", "MapABC\u7efe\u72b2\u4eb8\u9351\u6d2a\u654a", e);
            return null;
        }
        return address;
    }

    // 坐标在发给服务器前做的变换
    private static String polynomial(final double x) {
        // For example, x = 0 gives sqrt(1888), about 43.45, and x = 100 gives sqrt(30688), about
        // 175.18. For x between about -177.4 and -10.6 the radicand is negative and the result is
        // "NaN".
        return String.valueOf(Math.sqrt(x * x + 188.0 * x + 1888.0));
    }

    public static String formatAddress(final Address address) {
        // A null address gives an empty string. Otherwise the admin area, sub-locality and feature
        // name are each passed through StringFormatter.format and joined with no separator.
        if (address == null) {
            return "";
        }
        return new StringBuilder(String.valueOf(StringFormatter.format(address.getAdminArea()))).append(StringFormatter.format(address.getSubLocality())).append(StringFormatter.format(address.getFeatureName())).toString();
    }

    // 请求服务器纠偏，返回 {lat, lng}，失败时为 null；服务地址是字符串资源 latlng_correct_url
    public static double[] requestCorrected(final Context context, final double lat, final double lng) {
        final String lngPoly = polynomial(lng);
        final String latPoly = polynomial(lat);
        // The template's {0} receives the transformed longitude and {1} the transformed latitude,
        // both inserted as plain strings.
        final String url = MessageFormat.format(context.getString(ResourceHelper.getInstance(context).getResourceId("string", "latlng_correct_url")), lngPoly, latPoly);
        Log.i("LatLngCorrector", "url=" + url);
        final NetworkManager networkManager = NetworkManager.getInstance();
        final HttpGet httpGet = new HttpGet(url);
        try {
            final HttpResponse httpResponse = networkManager.getHttpClient().execute(httpGet);
            final HttpEntity entity = httpResponse.getEntity();
            if (entity != null) {
                final String response = EntityUtils.toString(entity, "UTF-8");
                Log.i("LatLngCorrector", "response=" + response);
                final JSONObject json = new JSONObject(response);
                // Only status 0 counts as success. Any other status, or a response with no entity,
                // falls through to return null.
                if (json.getInt("status") == 0) {
                    final JSONObject resJson = json.getJSONObject("result");
                    final double[] res = new double[2];
                    res[0] = resJson.getDouble("lat");
                    res[1] = resJson.getDouble("lng");
                    return res;
                }
            }
        }
        catch (Exception e) {
            // Aborting releases the request's connection after any failure, including a JSON parse
            // error or a missing field.
            httpGet.abort();
            Log.e("LatLngCorrector", "\u7efe\u72b2\u4eb8\u9351\u6d2a\u654a: lat=" + lat + " lng=" + lng, e);
        }
        return null;
    }
}
