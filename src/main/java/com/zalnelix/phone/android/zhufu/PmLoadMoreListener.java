/*
 * When the "load more" control is clicked, starts a UserPmsLoadTask for the activity with true as
 * its second argument, unless userPmsActivity.isShowNotify() returns true.
 */
package com.zalnelix.phone.android.zhufu;

import android.view.View;
import android.view.View.OnClickListener;

class PmLoadMoreListener implements OnClickListener {

    final UserPmsActivity userPmsActivity;

    /**
     * Constructor.
     *
     * @param userPmsActivity
     */
    PmLoadMoreListener(UserPmsActivity userPmsActivity) {
        this.userPmsActivity = userPmsActivity;
    }

    @Override
    public void onClick(View v) {
        if (!userPmsActivity.isShowNotify()) {
            new UserPmsLoadTask(userPmsActivity, true).execute();
        }
    }

}
