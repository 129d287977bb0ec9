/*
 * Handles messages posted to an AroundMap screen on its handler's thread. For message code 1002 it
 * passes a value taken from the location overlay to the map controller, and other codes do
 * nothing.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.os.Handler;
import android.os.Message;

class AroundMapHandler extends Handler {
    final AroundMap aroundMap;

    AroundMapHandler(AroundMap map1) {
        super();
        aroundMap = map1;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1002) {
            aroundMap.mapController.b(aroundMap.locationOverlay.j());
        } else if (msg.what == 1002) {
            for(int i=0;i<aroundMap.dataList.size();i++){
            }
            
        }
    }
}
