/*
 * Process-wide singleton: sendEventMsg fills an EventMsg from app, channel and device info plus
 * the caller's three values, leaves it in em, and starts a new thread running EventHookTask with
 * this hook. That task uses the same object lock, lock file path and channel fields as the
 * uploader, so the stored events are read and rewritten by one holder at a time.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.EventMsg;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.analysis.utils.GlobalCache;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * 自定义事件统计: sends one event in a background thread; an event that can't be sent is stored
 * and goes with the next StartupHook upload.
 */
public class EventHook {
    static final String LOGTAG = LogUtil.makeLogTag(EventHook.class);

    Context mContext;
    QueryUtil queryutil = null;
    // The event that EventHookTask sends.
    EventMsg em;

    /**
     * The lock GlobalCache hands out, which AsyncImageLoader also synchronizes on.
     */
    Object olock = null;
    String lock_file = null;

    /**
     * Kept on the hook, as the uploader keeps them on its owner, for the task that takes the lock
     * to release it.
     */
    FileChannel channel = null;
    FileLock lock = null;

    private static EventHook instance = null;

    public static synchronized EventHook getInstance(Context context) {
        if (instance == null) {
            instance = new EventHook(context);
        }
        return instance;
    }

    private EventHook(Context context) {
        try {
            this.mContext = context.getApplicationContext();
            this.queryutil = QueryUtil.getInstance(context);

            // A fixed file in the app's private files directory; locking it keeps the stored
            // events consistent across processes.
            lock_file = context.getFilesDir().getAbsolutePath() + "/" + "pull_sever_lock";

            olock = GlobalCache.getInstance().getLock();
        } catch (Exception e) {
            if (e != null && e.getMessage() != null)
                Log.e(LOGTAG, e.getMessage());
        }
    }

    /**
     * event: what was done (e.g. a screen's name); userId: who, "" when not signed in; value: on
     * what (e.g. the item opened).
     */
    public synchronized void sendEventMsg(String event, String userId, String value) {
        // The method is synchronized, so concurrent calls fill and hand over em one at a time.
        GlobalUtil globalutil = GlobalUtil.getInstance();
        EventMsg msg = new EventMsg();
        msg.app_id = globalutil.getAppId(mContext);
        msg.app_version = globalutil.getAppVersion(mContext);
        msg.channel_name = globalutil.getChannelName(mContext);
        msg.device_uid = DeviceInfoUtil.getInstance(mContext).getDeviceUid();
        msg.event = event;
        msg.user_id = userId;
        msg.value = value;
        msg.timestamp = "" + System.currentTimeMillis();
        em = msg;
        // A new thread per event, so this call never waits for the network.
        new Thread(new EventHookTask(this)).start();
    }

    @Override
    public Object clone() {
        // Throwing keeps the singleton from being copied.
        throw new RuntimeException("EventHook should not be cloned!");
    }
}
