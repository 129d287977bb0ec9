/*
 * Handles taps on the likes title: the like is only sent when a login user id is stored.
 */
package com.zalnelix.phone.android.share;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.UserLogin;

class LikesClickListener implements View.OnClickListener {
    final ShareDetailLoadTask task;

    LikesClickListener(ShareDetailLoadTask shareDetailLoadTask) {
        this.task = shareDetailLoadTask;
    }

    @Override
    public void onClick(View view) {
        // With no stored user id, the login screen opens for result code 1001 instead, and no like
        // is sent.
        if (!StringUtils.hasText(PrefUtils.getString(this.task.detail, "login_userid", ""), true)) {
            Intent intent = new Intent(this.task.detail, UserLogin.class);
            intent.putExtra("from", "ShareDetail");
            this.task.detail.startActivityForResult(intent, 1001);
            return;
        }
        // A new LikeTask is made per tap, since an AsyncTask can run only once.
        new LikeTask(this.task.detail).execute(new Void[0]);
    }
}
