/*
 * Starts the RecommendAppList activity from Home on a click, whichever view was clicked, and
 * passes no extras.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.RecommendAppList;

class RecommendAppClickListener implements View.OnClickListener {

    final Home home;
    RecommendAppClickListener(Home home) {
        this.home = home;
    }

    @Override
	public void onClick(View v) {
		// 进入应用推荐界面
        Intent intent = new Intent(home, RecommendAppList.class);
        home.startActivity(intent);
	}
}
