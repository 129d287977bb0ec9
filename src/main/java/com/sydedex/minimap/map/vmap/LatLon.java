/*
 * Mutable pair of latitude and longitude values, set through public fields.
 */
package com.sydedex.minimap.map.vmap;

public class LatLon {
	//纬度
	public double latitude;
	
	//经度
	public double longitude;

}
