/*
 * Process-wide singleton holding the application context and the query and device-info helpers;
 * each SendMsg starts a new thread, so the caller never waits for the network.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;

import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

/**
 * CloseHook sends this device's info (source "CloseHook") in a background thread.
 */
public class CloseHook {
    static final String LOGTAG = LogUtil.makeLogTag(CloseHook.class);

    Context context;
    QueryUtil queryutil = null;
    DeviceInfoUtil device_info_util = null;

    private static CloseHook instance = null;

    public static synchronized CloseHook getInstance(Context context) {
        if (instance == null) {
            instance = new CloseHook(context);
        }
        return instance;
    }

    private CloseHook(Context context) {
        // The application context, not the caller's, so the long-lived singleton holds no
        // activity.
        this.context = context.getApplicationContext();
        this.queryutil = QueryUtil.getInstance(context);
        this.device_info_util = DeviceInfoUtil.getInstance(context);
    }

    public void SendMsg() {
        new Thread(new CloseHookTask(this)).start();
    }

    @Override
    public Object clone() {
        // Throwing keeps a second instance from being made by cloning.
        throw new RuntimeException("CloseHook should not be cloned!");
    }
}
