package com.zalnelix.phone.android.tumor;

import java.lang.reflect.Array;

/**
 * Maintains a pool of arrays.
 *
 */
public final class ArrayPool {

    // Do not allow instances of ArrayPool to be created.
    private ArrayPool() {
    }

    /** Precomputed number of entries in the cache. */
    private static final int POOL_SIZE =  73;

    /** Empty array returned for Object. */
    private static Object[] EMPTY_ARRAY = new Object[0];

    /** Cache of empty arrays per component type. */
    private static Object[] arrayCache;
    static {
        // Slots fill lazily; a slot is replaced when a different type hashes to it.
        arrayCache = new Object[POOL_SIZE];
    }
    
    /**
     * Calculate an appropriate size for an array allocation.
     */
    public static int roundToAllocSize(int n) {
    // Rounds n up to the nearest power of two minus 12; for example 20 becomes 20 (32 minus 12)
    // and 21 becomes 52. Values above 2^31 minus 12 come back unchanged.
    for (int size = 4; size < 32; size++) {
        if (n <= (1 << size) - 12){
            n = (1 << size) - 12;
            break;
        }
    }
    return n;
    }

    public static boolean prefixEquals(byte[] u, byte[] v, int length) {
       if (u == v)
           return true;
       // Fails when either array is shorter than length; a length of 0 is true for any two
       // non-null arrays.
       if ((u == null) || (v == null) ||
           (u.length < length) || (v.length < length))
           return false;
       for (int i = 0; i < length; i++) {
           if (u[i] != v[i]) {
               return false;
           }
       }
       return true;
    }

    public static boolean containsElement(Object[] a, Object elem) {
        for (int i = 0, len = a.length; i < len; i++) {
            Object t = a[i];
            // Null matches only null; other elements match by equals.
            if (t == null ? elem == null : elem != null && t.equals(elem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Obtains a cached empty array whose component type is the given class.
     * @param type class of object which is to appear in the array
     * @return array from the cached pool
     */
    public static Object[] obtainArray(Class type) {
        if (type == Object.class) {
            return EMPTY_ARRAY;
        }
        // A non-negative slot below 73; the dividing by 8 drops low bits that are often alike
        // across hash codes.
        int ii = ((System.identityHashCode(type) / 8) & 0x7fffffff ) % POOL_SIZE;
        Object o = arrayCache[ii];
        // On a collision the slot is overwritten, so the cache holds only the most recent type for
        // each slot.
        if (o == null || o.getClass().getComponentType() != type) {
            o = Array.newInstance(type, 0);
            arrayCache[ii] = o;
        }
        return (Object[]) o;
    }

    /**
     * Returns a new integer value rounded up to a suitable value for
     * a Java heap allocation.  See also ArrayPool.roundToAllocSize().
     * <p>
     * This method does <b>NOT</b> perform any checks for the correctness
     * of the argument.
     */
    public static int alignSize(int newSize) {
        return roundToAllocSize(newSize);
    }
    public static int alignCharCount(int newChars) {
        // Scales to bytes, rounds, then scales back; for example 10 chars become 20 bytes, 20 is
        // kept, and 10 chars are returned.
        return roundToAllocSize(newChars * 2) / 2;
    }
    public static int alignShortCount(int newShorts) {
        return roundToAllocSize(newShorts * 2) / 2;
    }
    public static int alignIntCount(int newInts) {
        return roundToAllocSize(newInts * 4) / 4;
    }
    public static int alignFloatCount(int newFloats) {
        return roundToAllocSize(newFloats * 4) / 4;
    }
    public static int alignRefCount(int newRefs) {
        // References are taken as 4 bytes each.
        return roundToAllocSize(newRefs * 4) / 4;
    }
    public static int alignLongCount(int newLongs) {
        return roundToAllocSize(newLongs * 8) / 8;
    }
}
