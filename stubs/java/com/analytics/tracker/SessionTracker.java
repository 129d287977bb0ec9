/*
 * Stand-in for an outside analytics SDK's session tracker (no registry serves it). Plain: the
 * calls let the app run and report nothing.
 */
package com.analytics.tracker;

import android.content.Context;

public class SessionTracker {

    public static void init(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onResume(Context context) {
    }
}
