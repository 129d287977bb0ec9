/*
 * Holds the device's chosen Location and its reverse-geocoded Address in static fields, fed by
 * location updates. start checks that a gps or network provider is available, picks a coarse,
 * no-cost provider and registers this object as the listener. Each onLocationChanged may replace
 * the kept Location and launches an AddressParseTask, which calls reverseGeocode and writes the
 * result back into address. getInstance keeps one instance, and stop unregisters only after a
 * successful start. Because location and address are static, they outlive any instance and are
 * shared by all callers.
 */
package com.zalnelix.phone.android.tumor.data;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.amap.mapapi.core.AMapException;
import com.zalnelix.phone.android.tumor.utils.LocationUtils;
import com.zalnelix.phone.android.tumor.utils.LogUtil2;

import java.util.List;

public class LocationTracker implements LocationListener{
	
	/**
	 * Package-private so AddressParseTask can set it. It stays null until the first successful
	 * lookup.
	 */
	static Address address=null;//解析到的位置信息
	/**
	 * Replaced in onLocationChanged only when LocationUtils.isBetterLocation prefers the new fix;
	 * setLocation overwrites it unconditionally.
	 */
	private static Location location=null;//记录高德定位给出的Location
	
	private static LocationTracker instance=null;
	
	private Context context=null;
	private boolean enabled=false;
	
	
	//----------------getter--------------------------------------
	public static Address getAddress() {
		if(address!=null){
			LogUtil2.debug("get myaddress ... getAdminArea() is :"+address.getAdminArea()+", the getSubLocality is :"+address.getSubLocality());			

		}
		return address;
	}
	
	public static Location getLocation(){
		if(location!=null){
			LogUtil2.debug("get myLocation ... getLatitude() is :"+location.getLatitude()+", the getLongitude is :"+location.getLongitude());			

		}
		return location;
	}

	//----------------setter--------------------------------------
	public static void setLocation(Location location) {
		LocationTracker.location = location;
	}

	//----------------构造函数--------------------------------------
	private LocationTracker(Context context){
		this.context=context;
	}
	
	//----------------Singleton--------------------------------------
	public static LocationTracker getInstance(Context app) {
		// Lazily created without synchronization. Later calls ignore their Context and return the
		// instance built with the first one.
		if (instance==null) {
			instance=new LocationTracker(app);
		}
		return instance;
	}
	
	//----------------destroy---------------------------------
	private void destroy(){
		com.amap.mapapi.b.a.a(context).b();
		instance=null;
		LogUtil2.debug("locationManagerProxy is destory...");
	}
	
	//----------------解析位置--------------------------------------
	final Address reverseGeocode(Location location) throws AMapException {
	    com.amap.mapapi.a.a domeGeocoder = new com.amap.mapapi.a.a(context);
	    // Asks for at most one result; returns null if the lookup returns an empty list.
	    List<Address> addresses = domeGeocoder.a(location.getLatitude(),location.getLongitude(), 1);
	    if (addresses.isEmpty()) {
	        return null;
	    }
	    return addresses.get(0);
	  }


	
	//----------------Location start/stop/status---------------------------------
	/**
	 * 返回的是boolean值,false:表示定位未正常启动,true:表示定位正常启动
	 * @return 
	 */public boolean start() {
		LogUtil2.debug("check the location provider is available");
		// Returns before anything is registered, so enabled stays false and a later stop does
		// nothing.
		if (!isProviderAvailable()) {
			LogUtil2.debug("all the providers are bad, return.");
			return false;
		}
		Criteria criteria = new Criteria();
		criteria.setAccuracy(Criteria.ACCURACY_COARSE);//低精度，如果设置为高精度，依然获取不了location。
		criteria.setAltitudeRequired(false);//不要求海拔
		criteria.setBearingRequired(false);//不要求方位
		criteria.setCostAllowed(false);//不允许有花费
		String best = com.amap.mapapi.b.a.a(context).b(criteria, true);//得到当前条件下最好的provider
		com.amap.mapapi.b.a.a(context).a(best,2000, 10, this);
		// enabled is set only after registration and is never reset, so each later stop repeats
		// the removal call.
		enabled=true;	
		LogUtil2.debug("get the best provider :"+best+", enable my location...");
		return true;
	}

	/**
	 * True when either the gps or the network provider passes the check; false only when both
	 * fail.
	 */
	public boolean isProviderAvailable() {
		if (com.amap.mapapi.b.a.a(context).b("gps")
				|| com.amap.mapapi.b.a.a(context).b("network"))
			return true;
		return false;
	}

	public void stop() {
		// Skips unregistering when start never got past the provider check.
		if(enabled){
			LogUtil2.debug("disable my location...");
			com.amap.mapapi.b.a.a(context).a(this);
		}
	}

	
	
	@Override
	public void onLocationChanged(Location newloc) {	
        if(newloc!=null){

        	// The kept location changes only when the new fix wins, but the address lookup below
        	// runs for every non-null fix, better or not.
        	if(LocationUtils.isBetterLocation(newloc,location)){
        		location = newloc;
        	}
        	// Each update starts its own AddressParseTask, so with several lookups in flight,
        	// whichever finishes last decides address.
        	LogUtil2.debug("Location is changed...");

        	//------------条件满足，执行地址解析任务---------------------------
        	new AddressParseTask(this).execute(newloc);//地址解析
        	Double lat=newloc.getLatitude();
        	Double lng=newloc.getLongitude();
        	LogUtil2.debug("the new location, latitude is :"+lat+", longitude is :"+lng);

        }
        
    }

    /**
     * Provider enable, disable and status events are ignored; the tracker stays registered through
     * them.
     */
    @Override
    public void onProviderDisabled(String provider) {
          
    }

    @Override
    public void onProviderEnabled(String provider) {
            
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
            
    }

    
}
