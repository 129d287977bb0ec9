/*
 * Bubble provider for drive routes that keeps the inherited step text, summary and paint, and
 * shows one drive icon for every segment.
 */
package com.amap.mapapi.route;

import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.CoreResources;

class DriveBubbleProvider extends SegmentBubbleProvider {
	DriveBubbleProvider(RoutePath route) {
		super(route);
		this.driveRoute = route;
	}

	@Override
	protected Drawable getIcon(int segmentIndex) {
		return CoreResources.driveIcon;
	}

	final RoutePath driveRoute;
}
