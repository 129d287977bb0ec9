package com.zalnelix.phone.android.tumor;

/**
 * Menu resources use type byte 0x0d, so these IDs never collide with layout or raw IDs even when
 * the entry index is equal.
 */
public final class R$menu {
    public static final int home=0x7f0d0000;
}
