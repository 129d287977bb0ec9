/*
 * A route segment that adds an instruction, a road name and an integer type. SegmentBubbleProvider
 * casts every segment to this class and builds its text from the road name and the instruction.
 */
package com.amap.mapapi.route;

public class RouteStep extends RouteSegment {
	public String getInstruction() {
		return this.instruction;
	}

	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getType() {
		return this.type;
	}

	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	public String getRoadName() {
		return this.roadName;
	}

	protected String instruction;
	protected String roadName;
	protected int type;
	public static final int NONE = -1;
}
