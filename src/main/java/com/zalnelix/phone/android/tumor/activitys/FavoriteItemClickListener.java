/*
 * Handles taps on the favorites list. A row with a map opens its detail through openDetail, while
 * a position whose item is null asks for the next page by advancing page by 10 and calling
 * loadData.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ProgressBar;

import java.util.HashMap;

class FavoriteItemClickListener implements OnItemClickListener{

	final FavoriteList activity;
	private final ProgressBar progressBar;
	
	FavoriteItemClickListener(FavoriteList activity, ProgressBar progressBar){
		this.activity = activity;
		this.progressBar = progressBar;
	}
	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		HashMap<String, String> item = (HashMap<String, String>) parent
				.getItemAtPosition(position);
		if (item == null) {
			// This is the same progress-bar check FavoriteScrollListener uses, so a tap does not
			// start a load while the bar is shown.
			if (progressBar.getVisibility() != View.VISIBLE) {
				activity.page += 10;
				activity.loadData();
			}
		} else {
			activity.openDetail(item);
		}
	}

}
