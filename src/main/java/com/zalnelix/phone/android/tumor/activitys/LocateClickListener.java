/*
 * Starts a BusLineQueryTask for the selected map item once any location is known; with neither
 * map.currentLocation nor LocationTracker's location it only shows a wait toast.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

import com.zalnelix.phone.android.tumor.data.LocationTracker;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

/**
 * 当前位置单击事件处理监听器
 */
class LocateClickListener implements View.OnClickListener {
	final AroundMap map;
	
	LocateClickListener(AroundMap map) {
		this.map = map;
	}

	@Override
	public void onClick(View v) {
		LogUtil2.debug("currentLocation=" + map.currentLocation);
		if (map.currentLocation == null && LocationTracker.getLocation() == null) {
			map.showToast("请稍等");
			return;
		} else {
			// The task is kept in map.infoWindow, replacing any earlier task reference there.
			map.infoWindow = new BusLineQueryTask(map);
			map.infoWindow.execute();
		}
	}
}
