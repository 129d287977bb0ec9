/*
 * Opens the favorites screen of the host app identified by the code string in
 * UserCenterContext.app. Each known code maps to a fully qualified activity class that is loaded
 * by name at click time, so this module needs no compile-time reference to those classes. A null
 * or unknown code does nothing. If the class is missing from the build, only a stack trace is
 * printed and no screen opens.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.usercenter.cache.UserCenterContext;

class FavoriteClickListener implements View.OnClickListener {
    final UserCenterIndex index;

    FavoriteClickListener(UserCenterIndex index) {
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (UserCenterContext.app == null) {
            return;
        }
        // Codes are compared as exact strings, and at most one branch can match.
        if ("13".equals(UserCenterContext.app)) {
            try {
                Intent intent = new Intent(index, Class.forName("com.zalnelix.phone.android.yaodian.activity.MyFavorite"));
                index.startActivity(intent);
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }

        } else if ("24".equals(UserCenterContext.app)) {
            try {
                Intent intent = new Intent(index,
                        Class.forName("com.zalnelix.phone.android.tangniaobing.activitys.MyfavIndexActivity"));
                index.startActivity(intent);
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }
        } else if ("27".equals(UserCenterContext.app)) {
            try {
                Intent intent = new Intent(index,
                        Class.forName("com.zalnelix.phone.android.tumor.activitys.MyfavIndexActivity"));
                index.startActivity(intent);
            } catch (ClassNotFoundException e2) {
                e2.printStackTrace();
            }
        }
    }
}
