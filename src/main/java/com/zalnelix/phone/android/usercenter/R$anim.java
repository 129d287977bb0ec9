package com.zalnelix.phone.android.usercenter;

/**
 * Animation resource ids. Each id packs package, type and entry as 0xPPTTEEEE. For example,
 * 2130968588 is 0x7F04000C: package 0x7F, type 0x04, entry 0x0C. Every value here must match the
 * packaged resource table, or lookups return the wrong resource or throw
 * Resources.NotFoundException.
 */
public final class R$anim
{

  /**
   * Entries of one type must stay distinct. A duplicated value would make two names resolve to the
   * same animation.
   */
  public static final int rotate_down = 2130968588;
  public static final int rotate_story_add_button_in = 2130968589;
  public static final int rotate_story_add_button_out = 2130968590;
  public static final int rotate_up = 2130968591;

  /**
   * The constructor holds no state and only static constants are read, so there is never a reason
   * to create an instance.
   */
  public R$anim()
  {
  }
}
