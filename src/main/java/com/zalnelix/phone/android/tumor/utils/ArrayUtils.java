package com.zalnelix.phone.android.tumor.utils;

import java.lang.reflect.Array;

/**
 * ArrayUtils contains some methods that you can call to find out
 * the most efficient increments by which to grow arrays.
 */
public final class ArrayUtils {
    private static final int CACHE_BUCKETS = 73;
    
    private ArrayUtils() { /* cannot be instantiated */ }

    /**
     * Returns the smallest (1 << i) - 12 for i in 4..31 that is at least need, e.g. 40 gives 52
     * and 100 gives 116. A need of 4 or less, including zero or negative, gives 4.
     */
    public static int idealByteArraySize(int need) {
        for (int i = 4; i < 32; i++)
            if (need <= (1 << i) - 12)
                return (1 << i) - 12;

        return need;
    }

    public static int idealSingleByteArraySize(int need) {
        return idealByteArraySize(need);
    }

    public static int idealCharArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }

    public static int idealShortArraySize(int need) {
        return idealByteArraySize(need * 2) / 2;
    }

    public static int idealIntArraySize(int need) {
        // For example, 10 ints become 40 bytes, rounded up to 52, which gives 13 elements.
        return idealByteArraySize(need * 4) / 4;
    }

    public static int idealFloatArraySize(int need) {
        return idealByteArraySize(need * 4) / 4;
    }
  
  public static int idealObjectArraySize(int need) {
    // Object slots are sized at 4 bytes each, the same as ints.
    return idealByteArraySize(need * 4) / 4;
  }

    public static int idealLongArraySize(int need) {
        // For example, 10 longs become 80 bytes, rounded up to 116, which gives 14 elements.
        return idealByteArraySize(need * 8) / 8;
    }

    
    /**
     * Checks whether the first length bytes of two arrays are equal.
     * @param array1 the first array.
     * @param array2 the second array.
     * @param length the number of bytes to compare.
     * @return true if both are the same array, or both are long enough and
     *         their first length bytes match. Otherwise, return false.
     */
    public static boolean equalBytes(byte[] array1, byte[] array2, int length) {
    
    	boolean result = true;
    	
    	// The same reference, including both null, counts as equal whatever the length. A length
    	// of zero or less also returns true for two non-null arrays.
    	if (array1 != array2) { 
    		if (array1 == null || array2 == null
    			|| array1.length < length || array2.length < length) {
    			result = false;
    		} else {
    			for (int idx = 0; idx < length; ++idx) {
    				if (array1[idx] != array2[idx]) {
    					result = false;
    					break;
    				}
    			}
    		}
    	}
    	
    	return result;
    
    }
    
    /**
     * Checks that value is present as at least one of the elements of the array.
     * @param array an array to check for the value.
     * @param value a value to check.
     * @return true if the value is present in the array. Otherwise, return false.
     */
    public static boolean containsObject(Object[] array, Object value) {
    	boolean result = false;
    	// The array must be non-null. Elements match by equals(), and null matches only null.
    	for (Object element : array) {
    		if (element == null ? value == null 
    				: (value != null && element.equals(value))) {
    			result = true;
    			break;
    		}
    	}
    	
    	return result;
    	
    }
    
    
    private static Object [] EMPTY = new Object[0];
    // Cached empty arrays, bucketed by component type
    private static Object [] classCache = new Object[CACHE_BUCKETS];
	   
    /**
     * Returns a cached empty array whose component type is the given class.
     * @param type the component type of the array.
     * @return an empty array of that component type.
     */
    public static Object [] emptyArray(Class type) {
    	// Object.class always gets the shared EMPTY array.
    	Object [] result = EMPTY;
    	if (type != Object.class) {
    		int hc = System.identityHashCode(type);
    		// Dividing by 8 and masking keeps the bucket in 0..72. Two types that share a bucket
    		// evict each other, so a fresh array is allocated in that case.
    		int bucket = ((hc / 8) & 0x7FFFFFFF) % CACHE_BUCKETS;
    		Object cacheType = classCache[bucket];
    		if (cacheType == null || cacheType.getClass().getComponentType() != type) {
    			cacheType = Array.newInstance(type, 0);
    			classCache[bucket] = cacheType;
    		}
			// The cast only succeeds for reference component types. A primitive class such as
			// int.class throws ClassCastException.
			result = (Object[]) cacheType;
    	}
    	return result;
    }
}
