/*
 * Draws the device location on a MapView as a translucent accuracy circle with a marker bitmap
 * centred on it, and holds back work until a location is known. The marker is loaded once and its
 * centring offsets are fixed in the constructor. The drawing method turns the location and its
 * accuracy into a pixel point and a radius through the object that mapView.o() returns. Tasks
 * handed to a(Runnable) before any fix wait in pendingTasks. onLocationChanged starts each waiting
 * task on its own thread, empties the queue, then passes the fix on to the superclass.
 */
package com.zalnelix.phone.android.tumor.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;

import com.amap.mapapi.core.GeoPoint;
import com.amap.mapapi.map.MapView;
import com.amap.mapapi.map.o;
import com.amap.mapapi.map.s;

import java.util.LinkedList;
import com.zalnelix.phone.android.tumor.R;

public class LocationOverlay extends o {
    private Location lastLocation;
    protected final Paint bitmapPaint = new Paint();
    protected final Paint circlePaint = new Paint();
    private final float markerOffsetX;
    private final float markerOffsetY;
    private Bitmap marker = null;
    private Point markerPoint = new Point();
    private final LinkedList pendingTasks = new LinkedList<>();

    public LocationOverlay(Context context, MapView mapView) {
        super(context, mapView);
        BitmapDrawable drawable = (BitmapDrawable) context.getResources().getDrawable(R.drawable.marker_gpsvalid);
        this.marker = drawable.getBitmap();
        // Half size minus half a pixel: a 40-px-wide marker gives 20 - 0.5 = 19.5, so drawing at x
        // - 19.5 centres it.
        this.markerOffsetX = (this.marker.getWidth() / 2) - 0.5f;
        this.markerOffsetY = (this.marker.getHeight() / 2) - 0.5f;
    }

    // Draws the accuracy circle (filled, then outlined) and the marker centred on the location.
    @Override // com.amap.mapapi.map.o
    protected void a(Canvas canvas, MapView mapView, Location lastFix, GeoPoint myLocation, long when) {
        s projection = mapView.o();
        if (lastFix != null) {
            this.markerPoint = projection.a(myLocation, null);
            float radius = projection.a(lastFix.getAccuracy());
            this.circlePaint.setAntiAlias(true);
            // setAlpha overrides the alpha given to setARGB, so the fill is drawn at alpha 50 and
            // the outline below at 150.
            this.circlePaint.setARGB(35, 131, 182, 222);
            this.circlePaint.setAlpha(50);
            this.circlePaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(this.markerPoint.x, this.markerPoint.y, radius, this.circlePaint);
            this.circlePaint.setARGB(225, 131, 182, 222);
            this.circlePaint.setAlpha(150);
            this.circlePaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(this.markerPoint.x, this.markerPoint.y, radius, this.circlePaint);
            canvas.drawBitmap(this.marker, this.markerPoint.x - this.markerOffsetX, this.markerPoint.y - this.markerOffsetY, this.bitmapPaint);
        }
    }

    // Runs the task now if a location is known, otherwise queues it until the first fix.
    @Override // com.amap.mapapi.map.o
    public boolean a(Runnable task) {
        // Returns true when the task starts now, false when it is queued.
        if (this.lastLocation != null) {
            new Thread(task).start();
            return true;
        }
        this.pendingTasks.addLast(task);
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        this.lastLocation = location;
        for (Runnable task : (LinkedList<Runnable>) this.pendingTasks) {
            new Thread(task).start();
        }
        this.pendingTasks.clear();
        super.onLocationChanged(location);
    }
}
