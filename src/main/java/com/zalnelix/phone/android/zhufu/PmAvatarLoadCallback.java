/*
 * Puts a finished avatar image into the private-message list row whose portrait view is tagged
 * with the load task's id.
 */
package com.zalnelix.phone.android.zhufu;

import android.widget.ImageView;

import com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadCallback;
import com.zalnelix.phone.android.share.ZalnelixShare.ImageLoadResult;

class PmAvatarLoadCallback implements ImageLoadCallback {

    final UserPmsActivity userPmsActivity;

    /**
     * Constructor.
     *
     * @param userPmsActivity
     */
    PmAvatarLoadCallback(UserPmsActivity userPmsActivity) {
        this.userPmsActivity = userPmsActivity;
    }

    @Override
    public void doCallback(ImageLoadResult result) {
        // UserPmAdapter tags each portrait with the sender's fromUid. The lookup finds a view only
        // while a visible row still carries a tag equal to task.id.
        ImageView iv = (ImageView) userPmsActivity.pmList.findViewWithTag(result.task.id);
        // Nothing changes when the row is gone or the image did not load.
        if (iv != null && result.image != null) {
            iv.setImageBitmap(result.image);
        }
    }
}
