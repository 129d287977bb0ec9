/*
 * Holds a single compile-time debug switch, set to off.
 */
package com.zalnelix.phone.android.tumor;

public final class DebugConfig {
	
	public final static boolean DEBUG = false;

}
