package com.zalnelix.phone.android.usercenter;

/**
 * Raw resource ids use type byte 0x06. For example, elong 2131099649 is 0x7F060001, entry 1.
 */
public final class R$raw {
	
	/**
	 * The constructor has no state; only the static id is meant to be read.
	 */
	public R$raw() {
	}
	
	public static final int elong = 2131099649;

}
