/*
 * Searches for hospitals around the user in batches and shows each batch as a map overlay. It
 * takes the center from the activity's location, falling back to LocationTracker. It appends the
 * batch to dataList, builds a point for each hospital and sets pageFull. onPreExecute stops a
 * second search while the progress dialog is showing, and onPostExecute closes the dialog and
 * swaps the overlay.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.AsyncTask;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.e;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 查询医院线程
 */
class MapHospitalSearchTask extends AsyncTask<Void, Integer, List> {
	final AroundMap map;
	
	MapHospitalSearchTask(AroundMap map) {
		this.map = map;
	}

	@Override
	protected List doInBackground(Void... params) {
		// Stays null when there is no center or no result, and then onPostExecute skips the
		// overlay work.
		List<e> resultItems = null;
		
		// 获得中心点
		String center = null;
		// A location held by the activity is preferred over the tracker's.
		if (map.currentLocation != null) {
			center = map.currentLocation.getLatitude() + "," + map.currentLocation.getLongitude();
		} else if (LocationTracker.getLocation() != null) {
			center = LocationTracker.getLocation().getLatitude() + "," + LocationTracker.getLocation().getLongitude();
		}
		LogUtil2.debug("center=" + center);
		
		if (center != null) { 
			ArrayList<HashMap<String, String>> result = null;
			
			// Offset equals the number of rows already loaded, so each run asks for the next
			// batch.
			result = map.settings.searchHospitals(map.dataList.size(), center.split(",")[0], center.split(",")[1], String.valueOf(map.range));
			if (result != null && result.size() > 0) {
				resultItems = new ArrayList<e>();
				map.dataList.addAll(result);
				for (HashMap<String, String> item : result) {
					// Coordinates come as "lat,lng" in degrees and are scaled by 1E6 and
					// truncated. Example: "39.9,116.4" gives 39900000 and 116400000.
					GeoPoint point = new GeoPoint(
						(int)(Double.parseDouble(item.get("coords").split(",")[0]) * 1E6), 
						(int)(Double.parseDouble(item.get("coords").split(",")[1]) * 1E6));
					resultItems.add(new e(item.get("id"), point, item.get("name"), item.get("address")));
					// pointCount keeps growing across runs; it is never reset here.
					map.pointCount++;
				}
				// Example: a batch of 10 rows sets pageFull to true, and a batch of 7 sets it to
				// false.
				map.pageFull = resultItems.size() % 10 == 0;
			} else {
				map.pageFull = false;
			}
		}
		
		return resultItems;
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (map.progressDialog != null && map.progressDialog.isShowing()) {
			// A cancelled AsyncTask gets onCancelled instead of onPostExecute, so this run shows
			// nothing.
			cancel(true);
		} else if (!map.progressDialog.isShowing()) {
			map.progressDialog.show();
		}
	}

	@Override
	protected void onPostExecute(List result) {
		super.onPostExecute(result);
		if (map.progressDialog.isShowing()) {
			map.progressDialog.dismiss();
		}
		
		if (result != null && result.size() > 0) {
			map.overlay.j();
			// The new overlay holds only this batch's points, while dataList keeps every batch.
			map.overlay = new MapOverlay(map.markerIcon, result, map);
			map.overlay.a(map.mapView);
			
			if (map.overlay.a() > 0) {
				map.mapController.b(map.overlay.c(0).d());
				//圈中第一个
				map.overlay.g(0);
			} else {
				map.showToast(map.getString(R.string.no_more_hospital));
			}
		}
	}
}
