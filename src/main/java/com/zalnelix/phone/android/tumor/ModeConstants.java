/*
 * Names two mode values, 0 for normal and 1 for alternate.
 */
package com.zalnelix.phone.android.tumor;

public interface ModeConstants {

	int MODE_NORMAL = 0;

	int MODE_ALTERNATE = 1;
	
}
