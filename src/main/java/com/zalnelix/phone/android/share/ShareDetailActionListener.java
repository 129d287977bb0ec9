/*
 * Click handler for the detail screen's action button. It checks for a logged-in user id in
 * preferences, then opens the matching report dialog.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.UserLogin;

class ShareDetailActionListener implements View.OnClickListener {

    final ShareDetail detail;

    ShareDetailActionListener(ShareDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        // 未登录时先跳转登录，否则按是否已举报显示对应对话框
        String uid = PrefUtils.getString(detail,
                "login_userid", "");
        // A blank or missing user id opens UserLogin for request 1001 and shows no dialog.
        if (!StringUtils.hasText(uid, true)) {
            detail.showToast("请先登录");
            Intent intent = new Intent(detail, UserLogin.class);
            intent.putExtra("from", "ShareDetail");
            detail.startActivityForResult(intent, 1001);
        } else {
            if (detail.share != null) {
                // Dialog id 3 is used when the share was already reported and id 2 otherwise. When
                // share is null, the click does nothing.
                if (detail.reported) {
                    detail.showDialog(3);
                } else {
                    detail.showDialog(2);
                }
            }
        }

    }

}
