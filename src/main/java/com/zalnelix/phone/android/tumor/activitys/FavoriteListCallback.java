/*
 * Receives a loaded page of favorites, appends it to the shared items list and refreshes the
 * adapter; the hasMore flag it sets is what FavoriteScrollListener checks before asking for
 * another page.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.widget.Toast;

import com.zalnelix.phone.android.tumor.utils.ListLoadTask;

import java.util.ArrayList;

class FavoriteListCallback extends ListLoadTask{

	final FavoriteList activity;
	FavoriteListCallback(FavoriteList favoriteList, String method){
		super(method);
		this.activity = favoriteList;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void onDataLoaded(ArrayList favorites) {
		activity.hideLoading();
		activity.hasMore = favorites != null && favorites.size() > 0;
		activity.items.addAll(favorites);
		activity.adapter.notifyDataSetChanged();
		// This runs after the append, so the toast appears only when no favorites are loaded at
		// all, not when a later page comes back empty.
		if (activity.items.size() == 0)
			Toast.makeText(activity, "您还没有收藏此类信息",
					Toast.LENGTH_SHORT).show();
	};
}
