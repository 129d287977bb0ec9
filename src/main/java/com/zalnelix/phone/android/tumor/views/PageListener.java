/*
 * Callback that ScrollLayout calls with the new page index whenever a snap changes
 * IndexConfig.curentPage.
 */
package com.zalnelix.phone.android.tumor.views;

public interface PageListener {
    void onPageChanged(int i);
}
