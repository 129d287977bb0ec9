/*
 * Handles taps in the news list. A null row loads the next page, and a news row opens NewsInfo
 * with the row's index_18_html value as its url extra.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import java.util.HashMap;

class NewsListItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListActivity activity;
	
	NewsListItemClickListener(NewsListActivity activity,ProgressBar progressBar){
		this.activity = activity;
		this.progressBar = progressBar;
	}
	
	private final ProgressBar progressBar;
	@SuppressWarnings("unchecked")
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		if (item == null) {
			if (progressBar.getVisibility() != View.VISIBLE) {
				// loadingFlag is set by the search button; it keeps footer loads on the search
				// path with the same keyword instead of the plain news list.
				if (activity.loadingFlag) {
					new NewsListSearchTask(activity).execute(new String[]{activity.keyword});
				} else {
					new NewsListLoadTask(activity).execute(new String[0]);
				}
			}
		} else {		
			Intent intent = new Intent(activity, NewsInfo.class);
			intent.putExtra("url", (String) item.get("index_18_html"));
			activity.startActivity(intent);
		}
	}
}
