/*
 * Singleton that uploads the activity track list gathered by ActivityTracker. SendMsg reads the
 * list on the caller's thread and hands it, along with this object, to CollectedInfoUploader on a
 * new thread. Through that object the uploader can reach the application context, queryutil, the
 * lock object olock, the lock file path and the channel and lock fields.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.Context;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.ActivityTrackList;
import com.zalnelix.phone.android.analysis.utils.GlobalCache;
import com.zalnelix.phone.android.analysis.utils.LogUtil;
import com.zalnelix.phone.android.analysis.utils.QueryUtil;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * StartupHook sends the tracked activity list in a background thread.
 */
public class StartupHook {
    static final String LOGTAG = LogUtil.makeLogTag(StartupHook.class);

    Context context;
    QueryUtil queryutil = null;

    private final int MAXTIMES = 3;

    private static StartupHook instance = null;

    public static StartupHook getInstance(Context context) {
        if (instance == null) {
            // Created on first use. Later calls ignore their context.
            instance = new StartupHook(context);
        }
        return instance;
    }

    Object olock = null;
    String lock_file = null;

    FileChannel channel = null;
    FileLock   lock = null;

    private StartupHook(Context context) {
        try {
            // The application context is kept so that the singleton does not hold on to an
            // activity.
            this.context = context.getApplicationContext();
            this.queryutil = QueryUtil.getInstance(context);

            // Only the path string is built here. The file is not opened or locked in this class.
            lock_file = context.getFilesDir().getAbsolutePath() + "/" + "pull_sever_lock";

            // The lock object is taken from the GlobalCache singleton rather than created here.
            olock = GlobalCache.getInstance().getLock();

        }catch (Exception e) {
            // A failure leaves the later fields null. The message is logged only when present,
            // because Log.e throws on a null message.
            if(e != null && e.getMessage() != null)
                Log.e(LOGTAG,e.getMessage());
        }
    }

    public void SendMsg()
    {
        Log.d(LOGTAG, "StartupHook.run()...");

        // The list is fetched on the calling thread, before the upload thread starts.
        ActivityTrackList tlist = ActivityTracker.getActivityTrackList(context);
        new Thread(new CollectedInfoUploader(this, tlist)).start();
        return;
    }

    @Override
    public Object clone() {
        throw new RuntimeException("StartupHook should not be cloned!");
    }
}
