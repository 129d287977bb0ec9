/*
 * Single-method callback interface whose onDragEnd takes no arguments and returns nothing.
 */
package com.zalnelix.phone.android.tumor.views;

public interface OnDragEndListener {
    void onDragEnd();
}
