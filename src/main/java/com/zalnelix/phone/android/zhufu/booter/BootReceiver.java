/*
 * Starts ZhongliuService on every broadcast it receives; the intent's action is never checked, so
 * any broadcast delivered here starts the service.
 */
package com.zalnelix.phone.android.zhufu.booter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnelix.phone.android.util.AppLogger;

public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AppLogger.log("BootReceiver onReceive().");
        context.startService(new Intent(context, ZhongliuService.class));
    }
}
