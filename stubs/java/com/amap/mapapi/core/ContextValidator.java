/*
 * Stand-in for the AMap (MapABC) map SDK's context check, com.amap.mapapi.core.ContextValidator (no
 * registry serves it): a query needs a context.
 */
package com.amap.mapapi.core;

import android.content.Context;

public class ContextValidator {

    public static void validate(Context context) throws AMapException {
        if (context == null) {
            throw new AMapException("context is null");
        }
    }
}
