/*
 * One leg of a RoutePath, made of an ordered array of points, a distance, a description and a
 * back-reference to its route. Neighbour lookups find this segment through the route's indexOf.
 * setRoute must therefore be called and the segment must be in that route's list, or
 * IllegalArgumentException is thrown. Bounds are computed from the points on the first request and
 * then cached.
 */
package com.amap.mapapi.route;

import com.amap.mapapi.core.GeoPoint;

public class RouteSegment {
	public void setRoute(RoutePath route) {
		this.route = route;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setPoints(GeoPoint[] points) {
		this.points = points;
	}

	private int findIndexInRoute() {
		int index = this.route.indexOfSegment(this);
		if (index < 0) {
			throw new IllegalArgumentException(
					"this segment is not in the route !");
		}
		return index;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getDescription() {
		return this.description;
	}

	/**
	 * One pass tracks the min and max of getX and getY; an empty array leaves the extreme int
	 * start values.
	 */
	private void computeBounds() {
		int maxLon = -2147483648;
		int minLon = 2147483647;
		int minLat = 2147483647;
		int maxLat = -2147483648;
		for (GeoPoint p : this.points) {
			int lat = p.getX();
			int lon = p.getY();

			if (lat > maxLat) {
				maxLat = lat;
			}
			if (lat < minLat) {
				minLat = lat;
			}
			if (lon > maxLon) {
				maxLon = lon;
			}
			if (lon < minLon) {
				minLon = lon;
			}
		}
		this.lowerBound = new GeoPoint(minLon, minLat);
		this.upperBound = new GeoPoint(maxLon, maxLat);
	}

	/**
	 * A later setPoints call does not refresh bounds already computed.
	 */
	public GeoPoint getLowerBound() {
		if (this.lowerBound == null) {
			computeBounds();
		}
		return this.lowerBound;
	}

	public GeoPoint getUpperBound() {
		if (this.upperBound == null) {
			computeBounds();
		}
		return this.upperBound;
	}

	public int getDistance() {
		return this.distance;
	}

	public GeoPoint[] getPoints() {
		return this.points;
	}

	/**
	 * The first segment gets null here, and the last segment gets null from getNextSegment.
	 */
	public RouteSegment getPreviousSegment() {
		int index = findIndexInRoute();
		RouteSegment segment;
		if (index == 0) {
			segment = null;
		} else {
			segment = this.route.getSegment(index - 1);
		}
		return segment;
	}

	public RouteSegment getNextSegment() {
		int index = findIndexInRoute();
		RouteSegment segment;
		if (index == this.route.getSegmentCount() - 1) {
			segment = null;
		} else {
			segment = this.route.getSegment(index + 1);
		}
		return segment;
	}

	/**
	 * An empty points array makes both end-point getters throw.
	 */
	public GeoPoint getStartPoint() {
		return this.points[0];
	}

	public GeoPoint getEndPoint() {
		return this.points[(this.points.length - 1)];
	}

	protected int distance;
	protected GeoPoint[] points;
	protected RoutePath route;
	private GeoPoint lowerBound = null;
	private GeoPoint upperBound = null;
	protected String description = "";
}
