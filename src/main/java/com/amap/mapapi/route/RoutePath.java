/*
 * Represents one planned route as an ordered list of segments with a name, a description, a travel
 * mode and a mode-specific bubble provider that produces segment text and summaries. The static
 * planRoutes validates the context and has the query convert its coordinates. It then runs a bus
 * search in the city found by reverse-geocoding the origin, or a drive search, and returns the
 * handler's raw list. setSegments must be called before any segment, count, distance or bound
 * method is used. Bounds are derived from the segments' own bounds on the first request and kept
 * after that.
 */
package com.amap.mapapi.route;

import android.content.Context;
import android.location.Address;

import com.amap.mapapi.core.AMapException;
import com.amap.mapapi.core.ContextValidator;
import com.amap.mapapi.core.CoreUtil;
import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.core.ReverseGeocodeHandler;
import com.amap.mapapi.core.ReverseGeocodeQuery;

import java.net.Proxy;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class RoutePath {
	/**
	 * Bus modes are 0-4 and drive modes are 10-13, and isBusMode and isDriveMode test these
	 * inclusive ranges.
	 */
	public static final int BUS_MODE_0 = 0;
	public static final int BUS_MODE_1 = 1;
	public static final int BUS_MODE_2 = 2;
	public static final int BUS_MODE_3 = 3;
	public static final int BUS_MODE_4 = 4;
	public static final int DRIVE_MODE_0 = 10;
	public static final int DRIVE_MODE_1 = 11;
	public static final int DRIVE_MODE_2 = 12;
	public static final int DRIVE_MODE_3 = 13;

	public static List planRoutes(Context context, RouteQuery query, int mode)
			throws AMapException {
		ContextValidator.validate(context);
		RouteRequest critry = new RouteRequest(query, mode);
		Proxy proxy = CoreUtil.getProxy(context);
		String key = CoreUtil.getApiKey(context);
		// The conversion runs before the origin is read, so sLat and sLng come from the
		// query.origin it may have replaced.
		query.convertCoordinates(context, query.origin, query.destination,
				query.coordType);
		double sLat = CoreUtil.toDouble(query.origin.getRawX());
		double sLng = CoreUtil.toDouble(query.origin.getRawY());
		if (isBusMode(mode)) {
			String cityName = findCityName(sLat, sLng, proxy, key);
			// Without a non-empty city no bus search is sent, and an empty list is returned.
			if ((cityName != null) && (!cityName.equals(""))) {
				critry.setCity(cityName);
				BusRouteHandler search = new BusRouteHandler(critry, proxy, key, null);
				return (List) search.getResult();
			}
			return new ArrayList();
		}
		if (isWalkMode(mode)) {
			WalkRouteHandler basic = new WalkRouteHandler(critry, proxy, key, null);
			return (List) basic.getResult();
		}
		DriveRouteHandler searchRoute = new DriveRouteHandler(critry, proxy, key, null);
		return (List) searchRoute.getResult();
	}

	/**
	 * Takes the first reverse-geocoded address's locality and falls back to its admin area. An
	 * empty result gives "", and a missing admin area can give null, which planRoutes checks.
	 */
	private static String findCityName(double lat, double lng, Proxy proxy,
			String key) throws AMapException {
		String cityName = "";
		ReverseGeocodeQuery target = new ReverseGeocodeQuery(lat, lng, 1, false);
		ReverseGeocodeHandler geo = new ReverseGeocodeHandler(target, proxy, key, null);
		List addrs = (List) geo.getResult();
		if (addrs.size() > 0) {
			Address info = (Address) addrs.get(0);
			cityName = info.getLocality();
			if ((cityName == null) || (cityName.equals(""))) {
				cityName = info.getAdminArea();
			}
		}
		return cityName;
	}

	public static boolean isDriveMode(int mode) {
		return (mode >= 10) && (mode <= 13);
	}

	public static boolean isBusMode(int mode) {
		return (mode >= 0) && (mode <= 4);
	}

	/**
	 * The provider is created from this before any segments exist. Any mode that none of the three
	 * checks accepts throws IllegalArgumentException.
	 */
	public RoutePath(int mode) {
		this.mode = mode;
		if (isBusMode(mode))
			this.bubbleProvider = new BusBubbleProvider(this);
		else if (isDriveMode(mode))
			this.bubbleProvider = new DriveBubbleProvider(this);
		else if (isWalkMode(mode))
			this.bubbleProvider = new WalkBubbleProvider(this);
		else
			throw new IllegalArgumentException("Unkown mode");
	}

	public static boolean isWalkMode(int mode) {
		return false;
	}

	public int getMode() {
		return this.mode;
	}

	public int indexOfSegment(RouteSegment segemnt) {
		return this.segments.indexOf(segemnt);
	}

	public RouteSegment getSegment(int segmentIndex) {
		return (RouteSegment) this.segments.get(segmentIndex);
	}

	public void setName(String name) {
		this.name = name;
	}

	void setSegments(List segments) {
		this.segments = segments;
	}

	/**
	 * Sums segment distances as an int; an empty list gives 0.
	 */
	public int getTotalDistance() {
		int totalDistance = 0;
		for (RouteSegment segment : (List<RouteSegment>) this.segments) {
			totalDistance += segment.getDistance();
		}
		return totalDistance;
	}

	public String getSegmentDescription(int segmentIndex) {
		return this.bubbleProvider.getText(segmentIndex);
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Picks the unit and rounding by size. 12345 gives "12公里" (truncated), 2500 gives "2.5公里", and
	 * 1000 falls to the metre branch as "1000米". 237 rounds down to a multiple of 50 as "200米", 37
	 * gives "30米", and 0 to 9 become "10米".
	 */
	static String formatDistance(int distance) {
		String result;
		if (distance > 10000)
			result = distance / 1000 + "公里";
		else if (distance > 1000)
			result = new DecimalFormat("##0.0").format(distance / 1000.0F)
					+ "公里";
		else if (distance > 100)
			result = distance / 50 * 50 + "米";
		else
			result = (distance / 10 * 10 == 0 ? 10 : distance / 10 * 10) + "米";
		return result;
	}

	/**
	 * Takes the minimums of every segment's lower bound and the maximums of every upper bound,
	 * passing the getY-based value first to GeoPoint as RouteSegment does. With no segments, the
	 * extreme int start values remain.
	 */
	private void computeBounds() {
		int maxLon = -2147483648;
		int minLon = 2147483647;
		int minLat = 2147483647;
		int maxLat = -2147483648;
		for (RouteSegment segment : (List<RouteSegment>) this.segments) {
			GeoPoint lowerSegmentBound = segment.getLowerBound();
			int lat = lowerSegmentBound.getX();
			int lon = lowerSegmentBound.getY();
			if (lat < minLat) {
				minLat = lat;
			}
			if (lon < minLon)
				minLon = lon;
		}
		for (RouteSegment segment : (List<RouteSegment>) this.segments) {
			GeoPoint upperSegmentBound = segment.getUpperBound();
			int lat = upperSegmentBound.getX();
			int lon = upperSegmentBound.getY();
			if (lat > maxLat) {
				maxLat = lat;
			}
			if (lon > maxLon)
				maxLon = lon;
		}
		this.minBound = new GeoPoint(minLon, minLat);
		this.maxBound = new GeoPoint(maxLon, maxLat);
	}

	/**
	 * Computed once, so a later setSegments call does not refresh cached bounds.
	 */
	public GeoPoint getMinBound() {
		if (this.minBound == null) {
			computeBounds();
		}
		return this.minBound;
	}

	public GeoPoint getMaxBound() {
		if (this.maxBound == null) {
			computeBounds();
		}
		return this.maxBound;
	}

	public String getName() {
		return this.name;
	}

	public String getDescription() {
		return this.description;
	}

	List getSegments() {
		return this.segments;
	}

	/**
	 * The first point of the first segment; an empty segment list throws here and in getEndPoint.
	 */
	public GeoPoint getStartPoint() {
		return ((RouteSegment) this.segments.get(0)).getStartPoint();
	}

	public GeoPoint getEndPoint() {
		return ((RouteSegment) this.segments.get(getSegmentCount() - 1))
				.getEndPoint();
	}

	public int getSegmentCount() {
		return this.segments.size();
	}

	public String getSummary() {
		return this.bubbleProvider.getSummary();
	}

	public RouteBubbleProvider bubbleProvider;
	protected String name;
	protected String description;
	protected List segments;
	private GeoPoint minBound = null;
	private GeoPoint maxBound = null;

	private int mode;
}
