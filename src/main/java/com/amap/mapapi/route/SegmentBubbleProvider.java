/*
 * Shared text for routes whose segments are all RouteSteps, used by the drive and walk providers.
 * Every segment is cast to RouteStep, so any other segment type throws ClassCastException. The two
 * end positions keep the base-class text. Every other index gets the road name, the instruction
 * and a rounded distance.
 */
package com.amap.mapapi.route;

import android.graphics.Paint;
import android.text.Spanned;

import com.amap.mapapi.core.CoreResources;
import com.amap.mapapi.core.CoreUtil;

abstract class SegmentBubbleProvider extends RouteBubbleProvider {
	SegmentBubbleProvider(RoutePath routePath) {
		super(routePath);
		this.routePath = routePath;
	}

	@Override
	public Paint getPaint(int segmentIndex) {
		return CoreResources.defaultRoutePaint;
	}

	/**
	 * Chains road names with " -> ", skipping empty names and names equal to the last one added,
	 * then adds a newline and the total distance. For example, roads A, A, empty, B, A over 1500 m
	 * give "A -> B -> A", a newline, then "大约1.5公里". With no road names, only the distance line is
	 * left.
	 */
	@Override
	public String getSummary() {
		StringBuffer sb = new StringBuffer();
		String lastRoadName = "";
		int totalDistance = 0;
		int segmentCount = this.routePath.getSegmentCount();
		for (int i = 0; i < segmentCount; i++) {
			RouteStep segment = (RouteStep) this.routePath.getSegment(i);
			totalDistance += segment.getDistance();
			if ((!CoreUtil.isEmpty(segment
					.getRoadName()))
					&& (!segment.getRoadName().equals(lastRoadName))) {
				if (!CoreUtil.isEmpty(sb.toString())) {
					sb.append(" -> ");
				}
				sb.append(segment.getRoadName());
				lastRoadName = segment.getRoadName();
			}
		}
		if (!CoreUtil.isEmpty(sb
				.toString())) {
			sb.append("\n");
		}
		String summary = String.format("%s", new Object[] { "大约"
				+ RoutePath.formatDistance(totalDistance) });
		sb.append(summary);
		return sb.toString();
	}

	/**
	 * A step on road X with instruction "turn left" over 237 m gives "X turn left 大约200米"; an
	 * empty road name drops both the road and its space.
	 */
	@Override
	public String getText(int segmentIndex) {
		String text = super.getText(segmentIndex);
		if (text == null) {
			RouteStep step = (RouteStep) this.routePath.getSegment(segmentIndex);
			text = (CoreUtil.isEmpty(step
					.getRoadName()) ? ""
					: new StringBuilder()
					.append(step.getRoadName())
					.append(" ").toString())
					+ step.getInstruction() + " ";
			text = text
					+ String.format(
							"%s%s",
							new Object[] { "大约",
									RoutePath.formatDistance(step.getDistance()) });
		}
		return text;
	}

	@Override
	public Spanned getFormattedText(int segmentIndex) {
		Spanned formattedText = super.getFormattedText(segmentIndex);
		if (formattedText == null) {
			RouteStep step = (RouteStep) this.routePath.getSegment(segmentIndex);
			String pre = "";
			// The arrow is used only when both the road name and the instruction are non-empty.
			if ((CoreUtil.isEmpty(step.getRoadName()))
					|| (CoreUtil.isEmpty(step
							.getInstruction())))
				pre = pre + step.getInstruction() + step.getRoadName();
			else {
				pre = pre + step.getInstruction() + " --> "
						+ step.getRoadName();
			}
			pre = CoreUtil.colorText(pre, "#808080");
			pre = pre + CoreUtil.lineBreak();
			pre = pre
					+ String.format(
							"%s%s",
							new Object[] { "大约",
									RoutePath.formatDistance(step.getDistance()) });
			formattedText = CoreUtil.toSpanned(pre);
		}
		return formattedText;
	}

	final RoutePath routePath;
}
