/*
 * Stand-in for an outside analytics SDK's session tracker (no registry serves it). Plain: the
 * calls let the app run and report nothing.
 */
package com.analytics.session;

import android.content.Context;

public class SessionTracker {

    public static void track(Context context) {
    }

    public static void resume(Context context) {
    }

    public static void pause(Context context) {
    }
}
