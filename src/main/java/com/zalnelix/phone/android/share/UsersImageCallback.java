/*
 * Puts each downloaded image into the users list view whose tag equals the load task's id. If no
 * view has that tag, or the image is null, the result is dropped.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

class UsersImageCallback implements ZalnelixShare.ImageLoadCallback {

    UsersImageCallback(ZalnelixUsers users) {
        this.users = users;
    }

    public void doCallback(ZalnelixShare.ImageLoadResult result) {
        ImageView iv = (ImageView) users.mUserListView.findViewWithTag(result.task.id);
        if (iv != null && result.image != null) {
            iv.setImageBitmap(result.image);
        }
    }

    final ZalnelixUsers users;
}
