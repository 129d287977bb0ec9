/*
 * Stand-in for the AMap (MapABC) map SDK's bus route bubbles, com.amap.mapapi.route.BusBubbleProvider
 * (the route copy lacks it; no registry serves it): the bus paint and icon, each segment's own
 * description, and a summary of the lines taken and the whole distance.
 */
package com.amap.mapapi.route;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import com.amap.mapapi.core.CoreResources;

class BusBubbleProvider extends RouteBubbleProvider {

    BusBubbleProvider(RoutePath route) {
        super(route);
    }

    @Override
    public Paint getPaint(int segmentIndex) {
        return CoreResources.busPaint;
    }

    @Override
    protected Drawable getIcon(int segmentIndex) {
        return CoreResources.busIcon;
    }

    @Override
    public String getText(int segmentIndex) {
        String text = super.getText(segmentIndex);
        return text != null ? text : route.getSegment(segmentIndex).getDescription();
    }

    @Override
    public String getSummary() {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < route.getSegmentCount(); i++) {
            if (route.getSegment(i) instanceof BusLine) {
                lines.append(lines.length() > 0 ? " -> " : "")
                        .append(((BusLine) route.getSegment(i)).getName());
            }
        }
        return lines + (lines.length() > 0 ? "\n" : "") + "大约"
                + RoutePath.formatDistance(route.getTotalDistance());
    }
}
