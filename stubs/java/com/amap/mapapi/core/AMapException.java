/*
 * Stand-in for the AMap (MapABC) map SDK's error, com.amap.mapapi.core.AMapException (no registry
 * serves it): a map server query that failed.
 */
package com.amap.mapapi.core;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
