/*
 * Obtains a device location in one of two ways. It takes the platform LocationManager's last known
 * fix, or it posts the current GSM cell and connected Wi-Fi access point as JSON to a network
 * location service and parses the coordinates returned. The TelephonyManager is fetched once in
 * the constructor. The latest result is kept in lastLocation, which getLocation2 also returns for
 * unrecognised provider types and when the service replies without a body. Network failures are
 * logged and give null.
 */
package com.zalnelix.phone.android.tumor.utils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationFetcher {
	public static final String TAG = "GearLocator";
	public static final int CHINA_MCC = 460;

	/**
	 * These timeouts apply only to the client built for each network lookup.
	 */
	private final int connectTimeout = 5*1000;
	private final int socketTimeout = 5*1000;

	/**
	 * Overwritten by every GPS lookup, even with null, and by each successful network lookup;
	 * failed network lookups leave it unchanged.
	 */
	private Location lastLocation = null;
	private TelephonyManager telephony;

	private Context context = null;

	public LocationFetcher(Context context){
		super();
		Log.i(TAG, "GearLocator()");

		this.context = context;
		telephony = (TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * loctype must be non-null; a null value throws NullPointerException before any branch is
	 * chosen.
	 */
	public Location getLocation2(String loctype,LocationManager lm) 
	{
		if (loctype.equals(LocationManager.GPS_PROVIDER)) 
		{
			Log.i(TAG, "getLocation().loctype:"+loctype);
			// The criteria ask for a low-power, low-accuracy provider and allow cost.
			// getBestProvider with true considers only enabled providers, and no new fix is
			// requested, so the result can be stale or null.
			Criteria cri = new Criteria();
			cri.setAccuracy(Criteria.ACCURACY_LOW);
			cri.setAltitudeRequired(false);
			cri.setBearingRequired(false);
			cri.setCostAllowed(true);
			cri.setPowerRequirement(Criteria.POWER_LOW);
			lastLocation = lm.getLastKnownLocation(lm.getBestProvider(cri,true));

		} else if (loctype.equals(LocationManager.NETWORK_PROVIDER)) 
		{
			try {
				Log.i(TAG, "getLocation().loctype:"+loctype);
				int cid = 0, lac = 0, mcc = 0, mnc = 0;
				boolean hasCell = false;

				if (telephony != null) 
				{
					CellLocation loc = telephony.getCellLocation();
					if (loc != null) {
						if (loc instanceof GsmCellLocation) 
						{
							GsmCellLocation location = (GsmCellLocation) loc;
							cid = location.getCid();
							lac = location.getLac();
							// The operator string's first three digits are the country code and
							// the next two the network code, e.g. 12345 gives mcc 123 and mnc 45.
							// A three-digit network code is read as its first two digits only. A
							// string shorter than five characters throws, and the outer catch
							// returns null.
							mcc = Integer.valueOf(telephony.getNetworkOperator().substring(0, 3));
							mnc = Integer.valueOf(telephony.getNetworkOperator().substring(3, 5));
							hasCell = true;
						}
					}
				}

				JSONObject fetch = new JSONObject();
				try 
				{
					fetch.put("version", "1.1.0");
					fetch.put("host", "maps.google.com");
					fetch.put("address_language", "zh_CN");
					fetch.put("request_address", true);

					JSONArray cellTowers = new JSONArray();
					JSONObject cellTower = new JSONObject();

					// A cell location that is not GSM leaves hasCell false, and the request then
					// carries no cell_towers entry.
					if (hasCell) 
					{
						cellTower.put("cell_id", cid);
						cellTower.put("location_area_code", lac);
						cellTower.put("mobile_country_code", mcc);
						cellTower.put("mobile_network_code", mnc);
						cellTowers.put(cellTower);
						fetch.put("cell_towers", cellTowers);
					}

					WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
					// Only the connected access point is reported, with a fixed signal_strength of
					// 8 and age 0.
					if (wifi != null && wifi.getConnectionInfo().getBSSID() != null) 
					{
						JSONObject wifiTowers = new JSONObject();
						wifiTowers.put("mac_address", wifi.getConnectionInfo().getBSSID());
						wifiTowers.put("signal_strength", 8);
						wifiTowers.put("age", 0);

						JSONArray wifiTowersArray = new JSONArray();
						wifiTowersArray.put(wifiTowers);
						fetch.put("wifi_towers", wifiTowersArray);
					}
				} catch (JSONException e) 
				{
					Log.e(TAG, e.getMessage());
					return null;
				}

				HttpPost post = new HttpPost("http://www.google.com/loc/json");
				try {
					String locationInfoString = fetch.toString();
					StringEntity se = new StringEntity(locationInfoString);
					Log.i(TAG, "send data:" + locationInfoString);
					post.setEntity(se);

					// A new client and connection pool are built for each lookup, separate from
					// the shared client in GlobalContext2.
					HttpParams httpParams = new BasicHttpParams();

					HttpConnectionParams.setConnectionTimeout(httpParams, connectTimeout);
					HttpConnectionParams.setSoTimeout(httpParams, socketTimeout);
					ConnManagerParams.setMaxTotalConnections(httpParams, 100);
					HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

					SchemeRegistry schemeRegisty = new SchemeRegistry();
					schemeRegisty.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
					ThreadSafeClientConnManager clientConnManager = new ThreadSafeClientConnManager(httpParams, schemeRegisty);
					HttpClient client = new DefaultHttpClient(clientConnManager, httpParams);

					HttpResponse response = client.execute(post);
					HttpEntity entity = response.getEntity();
					if (entity != null) 
					{
						String result = EntityUtils.toString(entity);
						Log.i(TAG, "response:" + result);
						// An empty JSON object means the service found no position, which is
						// reported as null.
						if (result.equals("{}")) 
						{
							return null;
						}
							
						JSONObject json = new JSONObject(result);
						json = (JSONObject) json.get("location");

						lastLocation = new Location(LocationManager.NETWORK_PROVIDER);
						// The casts require latitude and longitude to be JSON decimals; an integer
						// value throws ClassCastException, which the catch turns into null.
						// accuracy goes through toString, so any numeric form parses.
						lastLocation.setLatitude((Double) json.get("latitude"));
						lastLocation.setLongitude((Double) json.get("longitude"));
						lastLocation.setAccuracy(Float.parseFloat(json.get("accuracy").toString()));
						// The fix is stamped with the local time at which the response was
						// received.
						lastLocation.setTime(System.currentTimeMillis());
					}
				} catch (Exception e) 
				{
					// Aborting releases the request's connection before returning null.
					post.abort();
					Log.e(TAG, e.getMessage(), e);
					return null;
				}
			} catch (Exception e) 
			{
				Log.e(TAG, e.getMessage(), e);
				return null;
			}
		}
		Log.i(TAG, "location:"+lastLocation);
		return lastLocation;
	}

	
}
