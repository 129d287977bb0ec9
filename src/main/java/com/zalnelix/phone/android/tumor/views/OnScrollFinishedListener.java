/*
 * Single-method callback interface whose onScrollFinished takes no arguments and returns nothing.
 */
package com.zalnelix.phone.android.tumor.views;

public interface OnScrollFinishedListener {
    void onScrollFinished();
}
