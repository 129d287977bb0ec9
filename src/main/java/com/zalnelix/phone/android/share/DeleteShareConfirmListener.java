/*
 * Handles the confirm button of the delete dialog: it reads the logged-in user id from preferences
 * and compares it with the share's author uid. On a match it starts DeleteShareTask; otherwise it
 * alerts that the user has no permission.
 */
package com.zalnelix.phone.android.share;

import android.content.DialogInterface;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;

class DeleteShareConfirmListener implements DialogInterface.OnClickListener {

    final ShareDetail detail;

    DeleteShareConfirmListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 确认删除：只有分享的作者本人可以删除
        String uid = PrefUtils.getString(detail,
                "login_userid", "");
        // A null share or an empty author uid goes to the alert. An empty default id for a
        // logged-out user never equals a non-empty uid.
        if (detail.share != null && StringUtils.isNotEmpty(detail.share.uid)
                && detail.share.uid.equals(uid)) {
            new DeleteShareTask(detail)
                    .execute();
        } else {
            detail.showAlert("您无权删除别的分享");
        }
    }

}
