package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Array resource IDs; the order of fields is alphabetical, not by value, so the IDs here do not
 * follow field order.
 */
public final class R$array {

	public static final int favor_type = 0x7f090007;
	public static final int favor_type_flag = 0x7f090008;
	public static final int share_menu = 0x7f090005;
	public static final int spinner_distance = 0x7f090006;
	public static final int welcome_menu = 0x7f090004;

}
