/*
 * Launches the global search screen from Home's search field. The typed text is trimmed; if
 * nothing remains the field only regains focus, otherwise an analytics event is sent and
 * GlobalSearchActivity is started with the keyword, Home's user id and name, its home and login
 * class names and the app package name.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.activity.GlobalSearchActivity;
import com.zalnelix.phone.android.tumor.utils.StringUtil;

class GlobalSearchClickListener implements View.OnClickListener {

    final Home home;

    GlobalSearchClickListener(Home home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        String keyword = home.searchText.getText().toString().trim();
        if (!StringUtil.hasText(keyword)) {
            home.searchText.requestFocus();
        } else {
            // 搜索事件统计
            EventHook.getInstance(home).sendEventMsg("全局搜索", Home.userId, keyword);
            Intent intent = new Intent(home, GlobalSearchActivity.class);
            intent.putExtra("keyword", keyword);
            intent.putExtra("uid", Home.userId);
            intent.putExtra("uname", Home.userName);
            intent.putExtra("main_activity_name", Home.HOME_CLASS_NAME);
            intent.putExtra("login_activity_name", Home.LOGIN_CLASS_NAME);

            // Home.sLoading and Home.sFirstRun are passed as they stand under these two list
            // option keys.
            intent.putExtra("list_auto_loadmore", Home.sLoading);
            intent.putExtra("list_show_pic", Home.sFirstRun);
            intent.putExtra("App_packname", home.getPackageName());

            home.startActivity(intent);
        }
    }
}
