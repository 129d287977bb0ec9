/*
 * Stand-in for an outside analytics SDK's session tracker (no registry serves it). Plain: the
 * calls let the app run and report nothing.
 */
package com.tracker.session;

import android.content.Context;

public class SessionTracker {

    public static void onActivityCreate(Context context) {
    }
}
