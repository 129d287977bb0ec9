/*
 * Stand-in for the analytics agent the app calls as com.b.a.a (an outside analytics SDK shipped
 * obfuscated; no registry serves it). Plain: the calls let the app run and report nothing.
 * The app calls a(Context) when a screen pauses, b(Context) when it resumes, c(Context) when it is
 * created, and a(Context, String) for an event.
 */
package com.b.a;

import android.content.Context;

public class a {

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void a(Context context, String event) {
    }
}
