/*
 * Single-method callback interface whose method receives three int arguments and returns nothing.
 */
package com.zalnelix.phone.android.tumor.views;

public interface OnItemMovedListener {
    void onItemMoved(int i, int i2, int i3);
}
