/*
 * Stand-in for an outside analytics SDK's session tracker (no registry serves it). Plain: the
 * calls let the app run and report nothing.
 */
package com.stats.agent;

import android.content.Context;

public class SessionTracker {

    public static void trackCreate(Context context) {
    }

    public static void trackPause(Context context) {
    }

    public static void trackResume(Context context) {
    }

    public static void trackEvent(Context context, String event, String label, int count) {
    }
}
