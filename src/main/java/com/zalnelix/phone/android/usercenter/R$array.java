package com.zalnelix.phone.android.usercenter;

/**
 * Array resource ids use type byte 0x09. For example, 2131296259 is 0x7F090003, entry 3.
 */
public final class R$array
{

  /**
   * Because this is a literal constant, javac copies it into every caller. Changing it without
   * recompiling those callers leaves them holding the old id.
   */
  public static final int chat_emos = 2131296259;

  public R$array()
  {
  }
}
