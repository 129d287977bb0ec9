package com.zalnelix.phone.android.tumor;

/**
 * Ids for XML resources, such as the preference screens.
 */
public final class R$xml {
    public static final int setting = 2131034112;
    public static final int step_preferences = 2131034113;
}
