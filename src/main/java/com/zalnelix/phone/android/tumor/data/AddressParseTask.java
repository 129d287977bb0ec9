/*
 * Reverse-geocodes a Location off the UI thread. doInBackground hands the first Location to
 * LocationTracker.reverseGeocode. onPostExecute stores any non-null Address in the tracker's
 * static address field, where LocationTracker.getAddress reads it. A failed lookup leaves the
 * earlier address in place.
 */
package com.zalnelix.phone.android.tumor.data;

import android.location.Address;
import android.location.Location;
import android.os.AsyncTask;

import com.amap.mapapi.core.AMapException;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

class AddressParseTask extends AsyncTask<Location,Object,Address>{//用于解析经纬度到 'xxx市xxx区' 

	final LocationTracker tracker ;
	AddressParseTask(LocationTracker tracker){
		this.tracker=tracker;
	}
	
	/**
	 * Returns null when no Location is passed or when the lookup throws AMapException. Only the
	 * first argument is used; any extra ones are ignored.
	 */
	protected Address parseLocation(Location... locaiton){//TODO 对于异常还要针对性的处理
		LogUtil2.debug("begin to parser location ...");
		Address address=null;
		if(locaiton!=null&&locaiton.length!=0){
			try {
				address=tracker.reverseGeocode(locaiton[0]);//进行经纬度->地址的反解析
			} catch (AMapException e) {
				LogUtil2.debug("parser failure... and the error info is:");
				e.printStackTrace();
			}
		}else{
			LogUtil2.debug("the location is badly...");
		}
		return address;
	}
	
	/**
	 * Called from onPostExecute, so it runs on the UI thread after the background lookup has
	 * finished.
	 */
	protected void saveAddress(Address result){
		super.onPostExecute(result);
		if(result!=null){
			LogUtil2.debug("parser successful... save my address into the global variable...");
			// Writes the package-private static that every LocationTracker caller shares,
			// replacing the previous address.
			LocationTracker.address=result;
		}else{
			LogUtil2.debug("parser failure... ");
		}
	}
	
	
	@Override
	protected Address doInBackground(Location... location) {
		return parseLocation(location);
	}
	@Override
	protected void onPostExecute(Address result) {
		saveAddress(result);
	}

}
