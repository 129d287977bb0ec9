/*
 * Stand-in for the AMap (MapABC) map SDK's tile coordinate, which the SDK jar ships under the
 * obfuscated name com.amap.mapapi.map.be (no registry serves it): a pair of ints, a (x) and b (y),
 * as TileMath fills them.
 */
package com.amap.mapapi.map;

public class be {

    public int a;
    public int b;
}
