/*
 * Holds five immutable values set once by the constructor, which takes version before timestamp,
 * the reverse of the order the fields are declared in.
 */
package com.zalnelix.phone.android.usercenter.cache;

final class CacheEntry {
    public final int offset;

    public final int length;

    public final int pageNumber;

    public final long timestamp;

    public final int version;

    public CacheEntry(int offset, int length, int pageNumber, int version, long timestamp) {
        this.offset = offset;
        this.length = length;
        this.pageNumber = pageNumber;
        this.timestamp = timestamp;
        this.version = version;
    }

}
