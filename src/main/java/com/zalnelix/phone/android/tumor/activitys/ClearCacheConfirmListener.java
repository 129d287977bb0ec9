/*
 * Handles the confirm button of a dialog: it always runs Home.cleanupOnStop, and first cancels
 * every download through Home's download manager when the item list is not empty.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.DialogInterface;

import java.util.ArrayList;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final Home home;

    private final ArrayList items;

    ClearCacheConfirmListener(Home homeuri, ArrayList itemsp) {
        home = homeuri;
        items = itemsp;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // A null list counts as empty, so cancelAll is skipped and only the cleanup runs.
        if (items != null && items.size() != 0) {
            home.downloadManager.cancelAll();
            home.cleanupOnStop();
        } else {
            home.cleanupOnStop();
        }
    }
}
