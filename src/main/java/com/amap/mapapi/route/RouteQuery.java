/*
 * Carries a route's origin and destination, plus a coordType flag naming which of them must be
 * converted, using the CONVERT_* values 0-3. planRoutes calls convertCoordinates, which sends one
 * conversion request per flagged point and replaces that field with the result.
 */
package com.amap.mapapi.route;

import android.content.Context;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.CoordinateConvertHandler;
import com.amap.mapapi.core.CoordinatePair;
import com.amap.mapapi.core.CoreUtil;
import com.amap.mapapi.core.GeoPoint;

public class RouteQuery {
	public static final int CONVERT_NONE = 0;
	public static final int CONVERT_START = 1;
	public static final int CONVERT_END = 2;
	public static final int CONVERT_BOTH = 3;

	/**
	 * Defaults coordType to CONVERT_NONE.
	 */
	public RouteQuery(GeoPoint origin, GeoPoint destination) {
		this(origin, destination, 0);
	}

	public RouteQuery(GeoPoint origin, GeoPoint destination, int coordType) {
		this.origin = origin;
		this.destination = destination;
		this.coordType = coordType;
	}

	/**
	 * Reads getRawY as latitude and getRawX as longitude, sends them as a (lon, lat) pair, and
	 * returns the converted pair from the handler.
	 */
	private CoordinatePair convertPoint(Context context, GeoPoint original)
			throws AMapException {
		double lat = CoreUtil.toDouble(original.getRawY());
		double lon = CoreUtil.toDouble(original.getRawX());
		CoordinatePair from = new CoordinatePair(lon, lat);
		CoordinateConvertHandler converter = new CoordinateConvertHandler(from,
				CoreUtil.getProxy(context), CoreUtil.getApiKey(context),
				null);
		CoordinatePair to = (CoordinatePair) converter.getResult();
		return to;
	}

	final void convertCoordinates(Context context, GeoPoint origin,
			GeoPoint destination, int coordType) throws AMapException {
		// The branch follows the coordType field, and values outside 0-3 leave both points
		// unchanged.
		switch (this.coordType) {
		case 0:
			this.origin = origin;
			this.destination = destination;
			break;
		case 2:
			CoordinatePair convertedDes = convertPoint(context, destination);
			this.destination = new GeoPoint(CoreUtil.fromDouble(convertedDes.y),
					CoreUtil.fromDouble(convertedDes.x));
			break;
		case 3:
			// The origin is replaced before the destination request is sent, so if that second
			// request throws, the origin is already converted.
			CoordinatePair convertedOri = convertPoint(context, origin);
			this.origin = new GeoPoint(CoreUtil.fromDouble(convertedOri.y),
					CoreUtil.fromDouble(convertedOri.x));
			CoordinatePair convertedDes2 = convertPoint(context, destination);
			this.destination = new GeoPoint(CoreUtil.fromDouble(convertedDes2.y),
					CoreUtil.fromDouble(convertedDes2.x));
			break;
		case 1:
			CoordinatePair convertedOri2 = convertPoint(context, origin);
			this.origin = new GeoPoint(CoreUtil.fromDouble(convertedOri2.y),
					CoreUtil.fromDouble(convertedOri2.x));
		}
	}

	public GeoPoint origin;
	public GeoPoint destination;
	public int coordType;
}
