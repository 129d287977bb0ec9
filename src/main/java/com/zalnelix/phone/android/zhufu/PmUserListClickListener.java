/*
 * On click, reads the stored login user id. With no id, it shows a toast asking the user to log in
 * and opens the login activity for request code 1001. With an id, it opens UserListActivity for
 * request code 1004, passing the id as "tuid" together with the fixed extras "type" 4, "target" 1
 * and "isChild" false.
 */
package com.zalnelix.phone.android.zhufu;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;

class PmUserListClickListener implements OnClickListener {

    final UserPmsActivity userPmsActivity;

    /**
     * Constructor.
     *
     * @param userPmsActivity
     */
    PmUserListClickListener(UserPmsActivity userPmsActivity) {
        this.userPmsActivity = userPmsActivity;
    }

    @Override
    public void onClick(View v) {
        String userId = PrefUtils.getString(userPmsActivity,
                "login_userid", "");
        // The default "" makes a missing preference count the same as an empty id, so the user is
        // treated as not logged in.
        if (!StringUtils.isNotEmpty(userId)) {
            // not login
            userPmsActivity.showToast("请先登录");
            // start user login activity
            try {
                // The login screen is loaded by class name from
                // MainTabActivity.USER_LOGIN_ACTIVITY. If that class is not found, the stack trace
                // is printed and only the toast appears.
                Intent intent = new Intent(userPmsActivity,
                        Class.forName(MainTabActivity.USER_LOGIN_ACTIVITY));
                intent.putExtra("from", "UserInfoActivity");
                userPmsActivity.startActivityForResult(intent,
                        1001);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            Context context = v.getContext();
            Intent intent = new Intent(context, UserListActivity.class);
            intent.putExtra("isChild", false);
            intent.putExtra("type", 4);
            intent.putExtra("tuid", userId);
            intent.putExtra("target", 1);
            // The two request codes, 1001 and 1004, let UserPmsActivity tell which screen returned
            // a result.
            userPmsActivity.startActivityForResult(intent, 1004);
        }
    }

}
