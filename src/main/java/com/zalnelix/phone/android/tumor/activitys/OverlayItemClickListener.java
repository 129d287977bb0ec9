/*
 * Opens HospitalDetails for the map record whose id matches index, passing the name, hdf_ks_yyid,
 * picture name and the whole record as extras.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import java.util.HashMap;

class OverlayItemClickListener implements View.OnClickListener {
	final MapOverlay overlay;
			
	private final AroundMap map;
	private final String index;
	
	OverlayItemClickListener(MapOverlay overlay, AroundMap map, String index) {
		this.overlay = overlay;
		this.map = map;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		HashMap<String, String> hosp = new HashMap<String, String>();
		// The scan does not stop at a match, so with duplicate ids the last one wins; with no
		// match hosp stays an empty map and every extra taken from it is null.
		for(int i = 0, size = map.dataList.size(); i < size; i++) {
			if(index.equals(map.dataList.get(i).get("id"))) {
				hosp = map.dataList.get(i);
			}
		}
		Intent intent = new Intent(map, HospitalDetails.class);
		intent.putExtra("from", "map");
		intent.putExtra("name", hosp.get("name"));
		intent.putExtra("id", hosp.get("hdf_ks_yyid"));
		Log.i("搜索", hosp.get("id")+"");
		intent.putExtra("url",hosp.get("picname_hospital_s"));
		intent.putExtra("data", hosp);
		map.startActivity(intent);
	}
}
