package com.zalnelix.phone.android.tumor.utils;

import android.util.Log;

/**
 * LongSparseArray maps long keys to Objects.  Unlike a normal array of Objects,
 * there can be gaps in the indices.  It is intended to be more memory efficient
 * than using a HashMap to map Longs to Objects.
 */
public final class LongSparseArray {
    /**
     * This is the sentinel for removed slots and is compared by identity. The removed slot's key
     * stays in place, so key order is unchanged.
     */
    private static final Object DELETED = new Object();
    /**
     * This is true while some slot below mSize holds DELETED. Index-based methods compact first,
     * so their indices count only live entries.
     */
    private boolean mGarbage = false;

    /**
     * Creates a new SparseArray containing no mappings.
     */
    public LongSparseArray() {
        this(10);
    }

    /**
     * Creates a new SparseArray containing no mappings that will not
     * require any additional memory allocation to store the specified
     * number of mappings.
     */
    public LongSparseArray(int initialCapacity) {
        // Capacity is rounded up. For example, 10 becomes idealByteArraySize(40) / 4 = 52 / 4 = 13
        // slots.
        initialCapacity = ArrayUtils.idealIntArraySize(initialCapacity);
        
        mKeys = new long[initialCapacity];
        mValues = new Object[initialCapacity];
        mSize = 0;
    }

    /**
     * Binary search for a long integer in an array of long integers.
     *
     * @param array   The array to search.
     * @param offset  The index of the first element to search.
     * @param count   The number of elements to search.
     * @param value   The long integer to search for.
     * @return index of the search key, if it is contained in the array;
     *         otherwise, the bitwise complement of the index at which the
     *         search key should be inserted.
     */
    private static int binarySearch(long[] array, int offset, int count, long value) {
        // lo and hi are exclusive bounds with array[lo] < value <= array[hi]. The loop ends with
        // hi at the first key not below value.
        int lo = offset - 1, hi = offset + count;
        while (hi - lo > 1) {
            int guess = (hi + lo) / 2;
            if (array[guess] < value)
                lo = guess;
            else
                hi = guess;
        }
        // An absent key returns the complement of its insertion point, which is always negative.
        // In {2, 5, 9}, searching 7 returns ~2 = -3 and searching 10 returns ~3 = -4.
        if (hi == offset + count) {
            hi = ~(offset + count);
        } else if (array[hi] != value) {
            hi = ~hi;
        }
        return hi;
    }

    /**
     * Live entries slide left in order, so keys stay sorted and mSize drops to the live count.
     */
    private void gc() {
        int n = mSize;
        int o = 0;
        final long[] keys = mKeys;
        final Object[] values = mValues;
        
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                }
                o++;
            }
        }
        mGarbage = false;
        mSize = o;
    }
    
    @SuppressWarnings({"unchecked"})
    private void verifyOrder() {
        int i;
        
        for (i = 1; i < mSize; i++) {
            if (mKeys[i] <= mKeys[i-1]) {
                for (int j = 0; j < mSize; j++) {
                    Log.e("FAIL", j + ": " + mKeys[j] + " -> " + mValues[j]);
                }
                throw new RuntimeException();
            }
        }
    }

    /**
     * Returns the number of key-value mappings that this LongSparseArray
     * currently stores.
     */
    public int size() {
        if (mGarbage) {
            gc();
        }

        return mSize;
    }

    /**
     * Returns the index for which {@link #valueAt} would return the
     * specified value, or a negative number if no keys map to the
     * value.
     *
     * <p>Beware that this is a linear search, unlike lookups by key,
     * and that multiple keys can map to the same value and this will
     * find only one of them.
     */
    public int indexOfValue(Object value) {
        // Matching is by identity (==), not by equals().
        if (mGarbage) {
            gc();
        }
        
        for (int i = 0; i < mSize; i++)
            if (mValues[i] == value)
                return i;

        return -1;
    }
    
    /**
     * Indices are meaningful only from 0 to size() - 1, counted after compaction.
     */
    public long keyAt(int index) {
        if (mGarbage) {
            gc();
        }
        
        return mKeys[index];
    }

    public Object get(long key) {
        return get(key, null);
    }

    /**
     * Gets a value from the array. This searches the array for a value that
     * matches the given key, and if found, returns it. Note that this is a
     * fairly expensive operation, as it must do a binary search.
     * @param key The key to identify the value with.
     * @param valueIfKeyNotFound Returned if the key was not found.
     */
    public Object get(long key, Object valueIfKeyNotFound) {
        int i = binarySearch(mKeys, 0, mSize, key);
        // Deleted slots keep their keys, so the search can land on them, and they then read as
        // absent. get never compacts.
        if (i < 0 || mValues[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return mValues[i];
        }
    }

    public void setValueAt(int index, Object value) {
        if (mGarbage) {
            gc();
        }
        
        mValues[index] = value;
    }

    public Object valueAt(int index) {
        if (mGarbage) {
            gc();
        }
        
        return mValues[index];
    }

    public void clear() {
        int n = mSize;
        Object[] values = mValues;

        // Only values are nulled, so their objects can be released. Keys are left and get
        // overwritten by later puts.
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        mSize = 0;
        mGarbage = false;
    }
    
    /**
     * Deletion only marks the slot. size() and the index accessors see it after the next
     * compaction.
     */
    public void delete(long key) {
        int i = binarySearch(mKeys, 0, mSize, key);
        
        if (i >= 0) {
            if (mValues[i] != DELETED) {
                mValues[i] = DELETED;
                mGarbage = true;
            }
        }
    }

    /**
     * Alias for {@link #delete(long)}.
     */
    public void remove(long key) {
        delete(key);
    }

    public void put(long key, Object value) {
        int pos;
        int i = binarySearch(mKeys, 0, mSize, key);

        if (i < 0) {
            pos = ~i;
            // The insertion point lies between its neighbours' keys, so reusing a deleted slot
            // there keeps the order without shifting.
            if (pos < mSize && mValues[pos] == DELETED) {
                mKeys[pos] = key;
                mValues[pos] = value;
                return;
            }

            // Compaction happens only when the arrays are full, before resorting to growth.
            // Indices move, so the position is searched again.
            if (mGarbage && mSize >= mKeys.length) {
                gc();
                
                // the array is now packed, so re-search.
                pos = ~binarySearch(mKeys, 0, mSize, key);
            }
            
            if (mSize >= mKeys.length) {
                // For example, with 13 slots full, idealIntArraySize(14) = idealByteArraySize(56)
                // / 4 = 116 / 4 = 29 slots.
                int n = ArrayUtils.idealIntArraySize(mSize + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

                mKeys = nkeys;
                mValues = nvalues;
            }

            if (mSize - pos != 0) {
                System.arraycopy(mKeys, pos, mKeys, pos+1, mSize - pos);
                System.arraycopy(mValues, pos, mValues, pos+1, mSize - pos);
            }

            mKeys[pos] = key;
            mValues[pos] = value;
            mSize++;
        } else {
            // An existing key is overwritten in place, which also revives a key marked DELETED.
            mValues[i] = value;
        }
    }

    /**
     * Puts a key/value pair, appending it at the end of the array when the
     * key is greater than all existing keys; otherwise falls back to
     * {@link #put(long, Object)}.
     */
    public void append3(long key, Object value) {
        // This fast path handles keys above the last stored key, even when that slot is DELETED.
        // Writing at the end keeps order with no search or shift.
        if (mSize == 0 || key > mKeys[mSize - 1]) {
            if (mGarbage && mSize >= mKeys.length) {
                gc();
            }
            int pos = mSize;
            if (pos >= mKeys.length) {
                int n = ArrayUtils.idealIntArraySize(pos + 1);

                long[] nkeys = new long[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
                System.arraycopy(mValues, 0, nvalues, 0, mValues.length);
                
                mKeys = nkeys;
                mValues = nvalues;
            }
            mKeys[pos] = key;
            mValues[pos] = value;
            mSize = pos+1;
        } else {
            put(key, value);
        }
    }

    /**
     * This compacts first, so a non-negative result is a valid index for keyAt and valueAt.
     */
    public int indexOfKey(long key) {
        if (mGarbage) {
            gc();
        }
        
        return binarySearch(mKeys, 0, mSize, key);
    }

    private long[] mKeys;
    private Object[] mValues;
    private int mSize;
}
