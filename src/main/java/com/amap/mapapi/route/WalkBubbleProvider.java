/*
 * Bubble provider for walk routes that keeps the inherited step text and summary but uses the walk
 * paint and the walk icon for every segment.
 */
package com.amap.mapapi.route;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.CoreResources;

class WalkBubbleProvider extends SegmentBubbleProvider {
	WalkBubbleProvider(RoutePath route) {
		super(route);
		this.walkRoute = route;
	}

	@Override
	public Paint getPaint(int segmentIndex) {
		return CoreResources.walkPaint;
	}

	@Override
	protected Drawable getIcon(int segmentIndex) {
		return CoreResources.walkIcon;
	}

	final RoutePath walkRoute;
}
