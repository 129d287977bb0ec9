/*
 * Process-wide singleton that holds a shared image map and a lock object, both handed out through
 * getters. The HashMap itself does no locking, so the shared lock object is what callers can
 * synchronize on around map access.
 */
package com.zalnelix.phone.android.analysis.utils;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GlobalCache {
    public static final String TAG = "GlobalCache";

    private static GlobalCache instance = null;

    private GlobalCache() {
        Log.i(TAG, "GlobalCache");
        this.imageCache = new HashMap();
        lock = new Object();
    }

    public synchronized static GlobalCache getInstance() {
        Log.i(TAG, "getInstance");
        if (instance == null) {
            instance = new GlobalCache();
        }
        return instance;
    }

    @SuppressWarnings("CloneDoesntCallSuperClone")
    @Override
    public Object clone() {
        throw new RuntimeException("GlobalContext should not be cloned!");
    }

    private Map imageCache = null;

    private Object lock = null;

    public Map getImageCache() {
        return imageCache;
    }

    public Object getLock() {
        return lock;
    }
}
