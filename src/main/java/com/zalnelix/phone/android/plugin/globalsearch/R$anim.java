package com.zalnelix.phone.android.plugin.globalsearch;

/**
 * Animation resource IDs; each value is a constant in the 0x7f04 type range and must match the
 * packaged resource table, so values are not edited by hand.
 */
public final class R$anim {

	public static final int alpha = 0x7f040002;
	public static final int del_done = 0x7f040005;
	public static final int del_down = 0x7f040006;
	public static final int del_up = 0x7f040007;
	public static final int grid_light = 0x7f040008;
	public static final int out = 0x7f040009;
	public static final int popwindowin = 0x7f04000a;
	public static final int popwindowout = 0x7f04000b;
	public static final int scale_in = 0x7f040010;
	public static final int scale_out = 0x7f040011;
	public static final int slide_left_in = 0x7f040012;
	public static final int slide_left_out = 0x7f040013;
	public static final int slide_right_in = 0x7f040014;
	public static final int slide_right_out = 0x7f040015;
	/**
	 * These two IDs serve as the enter and exit animations of the share popup; renaming them
	 * breaks lookups by name as well as by ID.
	 */
	public static final int umeng_share_popup_enter = 0x7f040016;
	public static final int umeng_share_popup_exit = 0x7f040017;
}
