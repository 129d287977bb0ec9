/*
 * Puts each downloaded image into the shares list view whose tag equals the load task's id. If no
 * view has that tag, or the image is null, the result is dropped.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

class SharesImageCallback implements ZalnelixShare.ImageLoadCallback {

    SharesImageCallback(ZalnelixShares shares) {
        this.shares = shares;
    }

    public void doCallback(ZalnelixShare.ImageLoadResult result) {
        ImageView iv = (ImageView) shares.mShareListView.findViewWithTag(result.task.id);
        if (iv != null && result.image != null) {
            iv.setImageBitmap(result.image);
        }
    }

    final ZalnelixShares shares;
}
