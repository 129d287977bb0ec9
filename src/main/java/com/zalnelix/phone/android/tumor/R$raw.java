package com.zalnelix.phone.android.tumor;

/**
 * Raw resources use type 0x06. Ordering is by string, not by number, so zaosheng10 and zaosheng11
 * come before zaosheng2. Code that builds these names from a number must look each one up by name,
 * not add the number to zaosheng0.
 */
public final class R$raw {
    public static final int download_complete=0x7f060000;
    public static final int elong=0x7f060001;
    /**
     * For example, zaosheng2 is 0x7f060006, not zaosheng0 + 2, which would be 0x7f060004, the ID
     * of zaosheng10.
     */
    public static final int zaosheng0=0x7f060002;
    public static final int zaosheng1=0x7f060003;
    public static final int zaosheng10=0x7f060004;
    public static final int zaosheng11=0x7f060005;
    public static final int zaosheng2=0x7f060006;
    public static final int zaosheng3=0x7f060007;
    public static final int zaosheng4=0x7f060008;
    public static final int zaosheng5=0x7f060009;
    public static final int zaosheng6=0x7f06000a;
    public static final int zaosheng7=0x7f06000b;
    public static final int zaosheng8=0x7f06000c;
    public static final int zaosheng9=0x7f06000d;
}
