/*
 * A route segment that also holds a bus line's name, its start and end times, and its stop names
 * and stop locations in two separate arrays.
 */
package com.amap.mapapi.route;

import com.amap.mapapi.core.GeoPoint;

public class BusLine extends RouteSegment {
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getStartTime() {
		return this.startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getEndTime() {
		return this.endTime;
	}

	/**
	 * Both end-stop getters read stopNames, so it must be set and non-empty before they are
	 * called.
	 */
	public String getFirstStopName() {
		return this.stopNames[0];
	}

	public String[] getStopNames() {
		return this.stopNames;
	}

	public String getLastStopName() {
		return this.stopNames[(this.stopNames.length - 1)];
	}

	/**
	 * The count comes from stopLocations, not stopNames.
	 */
	public int getStopCount() {
		return this.stopLocations.length;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setStopLocations(GeoPoint[] stopLocations) {
		this.stopLocations = stopLocations;
	}

	public void setStopNames(String[] stopNames) {
		this.stopNames = stopNames;
	}

	public String getName() {
		return this.name;
	}

	protected String startTime;
	protected String endTime;
	protected String name;
	protected String[] stopNames;
	protected GeoPoint[] stopLocations;
}
