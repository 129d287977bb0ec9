/*
 * Starts a global search from the index screen. A non-blank trimmed keyword logs an analytics
 * event and opens GlobalSearchActivity. The keyword and static values of GlobalSearchIndexActivity
 * go along as extras. A blank input only returns focus to the search box.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;

import com.zalnelix.phone.android.analysis.common.EventHook;
import com.zalnelix.phone.android.plugin.globalsearch.util.StringUtils;

class SearchButtonClickListener implements View.OnClickListener {
	final GlobalSearchIndexActivity activity;

	SearchButtonClickListener(GlobalSearchIndexActivity mGlodalSearchActivity) {
		activity = mGlodalSearchActivity;
	}

	@Override
	public void onClick(View view) {
		String keyword = activity.searchInput.getText().toString().trim();
		if (StringUtils.isNotEmpty(keyword)) {
			// The event carries GlobalSearchIndexActivity.pendingQuery, the same value sent as the
			// "uid" extra, along with the keyword.
			EventHook.getInstance(activity).sendEventMsg("全局搜索",
					GlobalSearchIndexActivity.pendingQuery, keyword);
			Intent intent = new Intent(activity, GlobalSearchActivity.class);
			intent.putExtra("keyword", keyword);
			intent.putExtra("uid", GlobalSearchIndexActivity.pendingQuery);
			intent.putExtra("uname", GlobalSearchIndexActivity.lastQuery);
			intent.putExtra("main_activity_name", GlobalSearchIndexActivity.activityName);
			intent.putExtra("login_activity_name", GlobalSearchIndexActivity.activityClassName);
			// Each static value is copied into the intent at click time, so later changes to these
			// fields do not reach the started search.
			intent.putExtra("list_auto_loadmore", GlobalSearchIndexActivity.speaking);
			intent.putExtra("list_show_pic", GlobalSearchIndexActivity.enabled);
			activity.startActivity(intent);
		} else {
			activity.searchInput.requestFocus();
		}
	}
}
