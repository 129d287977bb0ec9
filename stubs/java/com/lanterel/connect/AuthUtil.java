/*
 * Stand-in for the Kaixin connect SDK's helpers, com.lanterel.connect.AuthUtil (the copy lacks it;
 * no registry serves it): the parameters of a URL's query and fragment, and clearing the
 * WebView's cookies (the authorize page's login).
 */
package com.lanterel.connect;

import android.content.Context;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AuthUtil {

    public static Bundle parseUrl(String url) {
        Bundle values = new Bundle();
        int start = url.indexOf('?') >= 0 ? url.indexOf('?') : url.indexOf('#');
        if (start < 0) {
            return values;
        }
        for (String pair : url.substring(start + 1).split("[&#?]")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    values.putString(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return values;
    }

    public static void clearCookies(Context context) {
        CookieSyncManager.createInstance(context);
        CookieManager.getInstance().removeAllCookie();
    }
}
