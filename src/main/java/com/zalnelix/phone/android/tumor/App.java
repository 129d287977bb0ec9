/*
 * Per-context holder placed in a static map on construction, so getInstance(context) finds it
 * until release() removes it and quits its worker thread. The first instance reads screen density
 * through the context, which must then be an Activity. Each instance starts its own HandlerThread
 * and binds a Handler to that looper. postTask queues a ToastRunnable onto that thread. The paused
 * flag is only toggled by pause() and resume().
 */
package com.zalnelix.phone.android.tumor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.TimeZone;

public class App {

    /**
     * Keyed by context; release removes the entry, so the context is no longer referenced.
     */
    static final HashMap INSTANCES = new HashMap();

    public static final TimeZone TIME_ZONE = TimeZone.getDefault();
    public static float density = 0;
    final Context context;
    private final HandlerThread handlerThread = new HandlerThread("AppHandlerThread");
    private final Handler handler;
    private boolean paused = false;

    public App(final Context context) {
        INSTANCES.put(context, this);
        this.context = context;

        // 0 means not yet measured; later instances reuse the first value.
        if (density == 0) {
            final DisplayMetrics dm = new DisplayMetrics();
            ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            density = dm.density;
        }

        // The thread must be started before getLooper(), otherwise the Handler has no looper to
        // bind to.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    public static App getInstance(final Context context) {
        return (App) INSTANCES.get(context);
    }

    public void release() {
        INSTANCES.remove(context);
        handlerThread.quit();
    }

    public void postTask(final String string, final int delay) {
        handler.post(new ToastRunnable(this, string, delay));
    }

    public Context getContext() {
        return context;
    }

    public Handler getHandler() {
        while (handler == null);
        return handler;
    }


    public boolean isPaused() {
        return paused;
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }
}
