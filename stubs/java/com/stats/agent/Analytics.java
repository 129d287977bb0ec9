/*
 * Stand-in for an outside analytics SDK's agent (no registry serves it). Plain: the calls let the
 * app run and report nothing.
 */
package com.stats.agent;

import android.content.Context;

public class Analytics {

    public static void onResume(Context context) {
    }
}
