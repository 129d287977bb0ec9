package com.zalnelix.phone.android.tumor;

import android.util.Log;

/**
 * Maps long keys to Objects. Keys are kept in a sorted array and
 * looked up with a binary search.
 */
public final class LongSparseArray {
  private static final Object DELETED = new Object();

  private boolean mGarbage = false;
  private long[] mKeys;
  private Object[] mValues;
  private int mSize;

  public LongSparseArray() {
    this(10);
  }

  public LongSparseArray(final int initialCapacity) {
    final int initialCapacity1 = ArrayPool.alignIntCount(initialCapacity);

    mKeys = new long[initialCapacity1];
    mValues = new Object[initialCapacity1];
    mSize = 0;
  }

  /**
   * Returns the index of key, or the bitwise complement of the insertion point. For example, with
   * keys {2,5} and key 4 it returns ~1 = -2.
   */
  private static int binarySearch(final long[] a, int start, int len, final long key) {
    int lo = start - 1;
    int hi = start + len;
    while (hi - lo > 1) {
      final int mid = (lo + hi) / 2;
      if (a[mid] < key) {
        lo = mid;
      } else {
        hi = mid;
      }
    }

    if (hi == start + len) {
      return ~(start + len);
    } else if (a[hi] == key) {
      return hi;
    } else {
      return ~hi;
    }
  }

  /**
   * Gets rid of any garbage collected values that were holding on to
   * memory.
   */
  private void gc() {
    // look for garbage collectable entries
    final int n = mSize;
    final long[] keys = mKeys;
    final Object[] values = mValues;

    int o = 0;
    for (int i = 0; i < n; i++) {
      final Object val = values[i];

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

  /**
   * Checks for strictly ascending keys, logs the arrays and throws if they are not.
   */
  private void checkIntegrity() {
    for (int i = 1; i < mSize; i++) {
      if (mKeys[i] <= mKeys[i - 1]) {
        for (int j = 0; j < mSize; j++) {
          Log.e("FAIL", "" + j + ": " + mKeys[j] + " -> " + mValues[j]);
        }

        throw new RuntimeException();
      }
    }
  }

  /**
   * Returns the number of key-value mappings that this SparseArray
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
   * specified key, or a negative number if no keys map to the
   * specified value.
   * Beware that this is a linear search, unlike lookups by key,
   * and that multiple keys can map to the same value and this will
   * find only one of them.
   */
  public int indexOfValue(final Object value) {
    if (mGarbage) {
      gc();
    }

    for (int i = 0; i < mSize; i++) {
      if (mValues[i] == value) {
        return i;
      }
    }

    return -1;
  }

  /**
   * Returns the key from the <code>index</code>th key-value mapping that this
   * SparseArray stores.
   * <p/>
   * <p>The keys corresponding to indices in ascending order are guaranteed to
   * be in ascending order, e.g., <code>keyAt(0)</code> will return the
   * smallest key and <code>keyAt(size()-1)</code> will return the largest
   * key.</p>
   */
  public long keyAt(final int index) {
    if (mGarbage) {
      gc();
    }

    return mKeys[index];
  }

  /**
   * Gets the Object mapped from the specified key, or <code>null</code>
   * if no such mapping has been made.
   */
  public Object get(final long key) {
    // get skips gc; DELETED slots are still found by the search and reported as missing.
    return get(key, null);
  }

  /**
   * Gets the Object mapped from the specified key, or the specified Object
   * if no such mapping has been made.
   */
  public Object get(final long key, final Object valueIfKeyNotFound) {
    final int i = binarySearch(mKeys, 0, mSize, key);
    if (i >= 0 && mValues[i] != DELETED) {
      return mValues[i];
    } else {
      return valueIfKeyNotFound;
    }
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, sets a new
   * value for the <code>index</code>th key-value mapping that this
   * SparseArray stores.
   */
  public void setValueAt(final int index, final Object value) {
    if (mGarbage) {
      gc();
    }

    mValues[index] = value;
  }

  /**
   * Given an index in the range <code>0...size()-1</code>, returns
   * the value from the <code>index</code>th key-value mapping that this
   * SparseArray stores.
   */
  public Object valueAt(final int index) {
    if (mGarbage) {
      gc();
    }

    return mValues[index];
  }

  /**
   * Removes all key-value mappings from this SparseArray.
   * The arrays themselves are kept, not freed.
   */
  public void clear() {
    final int n = mSize;
    final Object[] values = mValues;

    for (int i = 0; i < n; i++) {
      values[i] = null;
    }

    mSize = 0;
    mGarbage = false;
  }

  /**
   * Removes the mapping from the specified key, if there was any.
   */
  public void delete(final long key) {
    final int i = binarySearch(mKeys, 0, mSize, key);

    if (i >= 0 && mValues[i] != DELETED) {
      mValues[i] = DELETED;
      mGarbage = true;
    }
  }

  /**
   * Adds a mapping from the specified key to the specified value,
   * replacing the previous mapping from the specified key if there
   * was one.
   */
  public void put(final long key, final Object value) {
    final int i = binarySearch(mKeys, 0, mSize, key);

    if (i >= 0) {
      mValues[i] = value;
    } else {
      int index = ~i;

      // A deleted slot at the insertion point is reused with no shifting, and order holds because
      // the key lies between its neighbours.
      if (index < mSize && mValues[index] == DELETED) {
        mKeys[index] = key;
        mValues[index] = value;
      } else {
        // do gc before setting item
        if (mGarbage && mSize >= mKeys.length) {
          // Compacting first may free room so the arrays need not grow; the index must then be
          // searched again.
          gc();

          // search again because gc() changes mKeys, mValues
          index = ~binarySearch(mKeys, 0, mSize, key);
        }

        // check array size and switch or extend
        if (mSize >= mKeys.length) {
        	// The new length comes from ArrayPool.alignIntCount of mSize + 1.
        	final int n = ArrayPool.alignIntCount(mSize + 1);

        	final long[] nkeys = new long[n];
        	final Object[] nvalues = new Object[n];

          System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
          System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

          mKeys = nkeys;
          mValues = nvalues;
        }

        if (mSize - index != 0) {
          System.arraycopy(mKeys, index, mKeys, index + 1, mSize - index);
          System.arraycopy(mValues, index, mValues, index + 1, mSize - index);
        }

        mKeys[index] = key;
        mValues[index] = value;
        mSize++;
      }
    }
  }

  /**
   * Removes the mapping from the specified key, if there was any.
   */
  public void remove(final long key) {
    delete(key);
  }

  /**
   * Adds a mapping from the specified key to the specified value.
   * <p/>
   * <p>If the key is larger than all existing keys, it is stored at the
   * tail without a search; otherwise this falls back to {@link #put}.
   * </p>
   */
  public void append2(final long key, final Object value) {
    // Keys not above the current maximum go through put, which keeps the order.
    if (mSize != 0 && key <= mKeys[mSize - 1]) {
      put(key, value);
      return;
    }

    // do gc before setting item
    if (mGarbage && mSize >= mKeys.length) {
      // Only compacts when full; DELETED entries otherwise stay before the appended key, which
      // remains valid.
      gc();
    }

    // check array size and switch or extend
    if (mSize >= mKeys.length) {
      // resize arrays
      final int n = ArrayPool.alignIntCount(mSize + 1);

      final long[] nkeys = new long[n];
      final Object[] nvalues = new Object[n];

      System.arraycopy(mKeys, 0, nkeys, 0, mKeys.length);
      System.arraycopy(mValues, 0, nvalues, 0, mValues.length);

      mKeys = nkeys;
      mValues = nvalues;
    }

    mKeys[mSize] = key;
    mValues[mSize] = value;
    mSize++;
  }

  /**
   * Returns the index for which {@link #keyAt} would return the
   * specified key, or a negative number if the specified
   * key is not mapped.
   */
  public int indexOfKey(final long key) {
    if (mGarbage) {
      gc();
    }

    return binarySearch(mKeys, 0, mSize, key);
  }
}
