/*
 * Background task that plans a route from the user's position to the map item currently selected
 * in the overlay, then draws the first result on the map view. The progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute, so it stays up for the length of one query. The
 * start point uses map.currentLocation and falls back to LocationTracker. A new result replaces
 * any earlier one: the old map.locationSource gets b(mapView) before a new u is built and given
 * a(mapView).
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.e;
import com.amap.mapapi.route.RoutePath;
import com.amap.mapapi.route.RouteQuery;
import com.amap.mapapi.map.u;
import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

import java.util.List;

/**
 * 查询公共线路线程
 */
class BusLineQueryTask extends AsyncTask<Void, Integer, RoutePath> {
	final AroundMap map;
	
	BusLineQueryTask(AroundMap map) {
		this.map = map;
	}

	@Override
	protected RoutePath doInBackground(Void... params) {
		RoutePath busline = null;
		int currentSelectedIndex = map.overlay.getSelectedIndex();
		
		// The query runs only when overlay.a() is non-zero and the selected index is below it;
		// otherwise busline stays null and the user sees the no-route toast.
		if (map.overlay.a() != 0 && currentSelectedIndex < map.overlay.a()) {
			e selectedItem = map.overlay.c(currentSelectedIndex);
			GeoPoint currentPoint = null;
			if (map.currentLocation != null) {
				// Degrees are scaled by 1E6 and truncated by the int cast, e.g. latitude 31.2304
				// becomes 31230400.
				currentPoint = new GeoPoint((int)(map.currentLocation.getLatitude() * 1E6), (int)(map.currentLocation.getLongitude() * 1E6));
			} else {
				// LocationTracker.getLocation() is read twice here with no null check;
				// LocateClickListener starts this task only when one of the two locations is
				// non-null.
				currentPoint = new GeoPoint((int)(LocationTracker.getLocation().getLatitude() * 1E6), (int)(LocationTracker.getLocation().getLongitude() * 1E6));
			}
			
			//查询公交线路
			RouteQuery routeQuery = new RouteQuery(currentPoint, selectedItem.d());
			List<RoutePath> results = null;
			// Any failure while planning, ExceptionInInitializerError included, is logged and
			// returns null, which onPostExecute turns into the no-route toast.
			try {
				results = RoutePath.planRoutes(map, routeQuery, 0);
			} catch(ExceptionInInitializerError ex) {
				LogUtil2.logError("查询公交线路出错", ex);
				return null;
			} catch (Exception ex) {
				LogUtil2.logError("查询公交线路出错", ex);
				return null;
			}
			
			// Only the first planned path is kept; a null or empty list leaves busline null.
			if (results != null && results.size() > 0) {
				//查询结果
				busline = results.get(0);
			}
		}
		
		return busline;
	}
	

	@Override
	protected void onPreExecute() {
		if (!map.progressDialog.isShowing()) {
			map.progressDialog.show();
		}
		super.onPreExecute();
	}


	@Override
	protected void onPostExecute(RoutePath result) {
		super.onPostExecute(result);
		if (map.progressDialog.isShowing()) {
			map.progressDialog.dismiss();
		}
		
		if (result == null) {
			map.showToast("没有查询到公交线路");
		} else {
			if (map.locationSource != null) {
				map.locationSource.b(map.mapView);
			}
			map.locationSource = new u(map, result);
			map.locationSource.a(map.mapView);
		}
	}
}
