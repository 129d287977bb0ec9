/*
 * Location overlay for the AroundMap screen that copies every new location fix onto the activity
 * before the overlay's own handling runs.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Context;
import android.location.Location;

import com.amap.mapapi.map.MapView;
import com.zalnelix.phone.android.tumor.views.LocationOverlay;

class AroundMapLocationListener extends LocationOverlay   {

    public void onLocationChanged(Location location)   {
        // Stored before the super call, so currentLocation already holds the new fix while the
        // overlay processes it.
        map.currentLocation = location;
        super.onLocationChanged(location);
    }
final AroundMap map;
    AroundMapLocationListener(AroundMap aroundMap, Context context1, MapView mapview)   {
        super(context1, mapview);
        this.map = aroundMap;
    }
}
