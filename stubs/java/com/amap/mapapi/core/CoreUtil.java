/*
 * Stand-in for the AMap (MapABC) map SDK's helpers, com.amap.mapapi.core.CoreUtil (no registry
 * serves it): the proxy and key of a map server query, microdegree conversion and the small
 * HTML helpers of the route bubbles.
 */
package com.amap.mapapi.core;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import java.net.Proxy;

public class CoreUtil {

    /** The proxy for map server queries: none, the system's own settings apply. */
    public static Proxy getProxy(Context context) {
        return null;
    }

    /** The map key, which only identifies the app to the map server: its package name. */
    public static String getApiKey(Context context) {
        return context.getPackageName();
    }

    public static double toDouble(long microDegrees) {
        return microDegrees / 1E6;
    }

    public static int fromDouble(double degrees) {
        return (int) Math.round(degrees * 1E6);
    }

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static String colorText(String text, String color) {
        return "<font color=\"" + color + "\">" + text + "</font>";
    }

    public static String lineBreak() {
        return "<br/>";
    }

    public static Spanned toSpanned(String html) {
        return Html.fromHtml(html);
    }
}
