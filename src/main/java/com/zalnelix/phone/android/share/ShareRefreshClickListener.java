/*
 * On click, reloads the shares list from offset 0 with a refresh ShareLoadTask, but not while a
 * notification is showing.
 */
package com.zalnelix.phone.android.share;

import android.view.View;

class ShareRefreshClickListener implements View.OnClickListener {

    ShareRefreshClickListener(ZalnelixShares shares) {
        this.shares = shares;
    }

    public void onClick(View v) {
        if (!shares.isShowNotify()) {
            new ShareLoadTask(shares, true).execute(new Void[0]);
        }
    }

    final ZalnelixShares shares;
}
