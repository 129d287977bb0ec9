/*
 * Stand-in for the AMap (MapABC) map SDK's drawing resources, com.amap.mapapi.core.CoreResources
 * (no registry serves it): the paints and icons of the route bubbles, plain colours (bus blue,
 * drive green, walk orange).
 */
package com.amap.mapapi.core;

import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class CoreResources {

    public static final Paint defaultRoutePaint = paint(0xFF2E7D32);
    public static final Paint busPaint = paint(0xFF1565C0);
    public static final Paint walkPaint = paint(0xFFEF6C00);
    public static final Drawable busIcon = new ColorDrawable(0xFF1565C0);
    public static final Drawable driveIcon = new ColorDrawable(0xFF2E7D32);
    public static final Drawable walkIcon = new ColorDrawable(0xFFEF6C00);

    private static Paint paint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
        return paint;
    }
}
