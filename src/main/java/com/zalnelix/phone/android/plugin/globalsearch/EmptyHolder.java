/*
 * Final class with no members, so it cannot be extended.
 */
package com.zalnelix.phone.android.plugin.globalsearch;

public final class EmptyHolder {
}
