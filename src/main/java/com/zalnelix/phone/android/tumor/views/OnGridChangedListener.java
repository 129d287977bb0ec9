/*
 * Single-method callback interface whose method receives two int arguments and returns nothing.
 */
package com.zalnelix.phone.android.tumor.views;

public interface OnGridChangedListener {
    void onGridChanged(int i, int i2);
}
