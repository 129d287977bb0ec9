/*
 * Polls for a location fix every minute. While none exists it reposts itself and shows a toast;
 * once one exists it removes the location listeners and stops.
 */
package com.zalnelix.phone.android.share;

class LocationTimeoutRunnable implements Runnable {
    
	final ZalnelixUsers users;
	
	LocationTimeoutRunnable(ZalnelixUsers users) {
		this.users = users;
	}
	
	@Override
	public void run() {
		if (users.mLocation == null) {
			users.mHandler.postDelayed(this, Constants.LOCATION_TIMEOUT); // 继续等待，1分钟后再提示
			users.showToast("暂时无法定位");
		} else {
			users.removeLocationListeners();
		}
	}
}
