/*
 * Opens FavoriteList for a tapped favourites row and passes the row's whole map as the data extra.
 * Unlike the list listeners here, it treats every position as a real row and has no load-more
 * case.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

class MyfavItemClickListener implements AdapterView.OnItemClickListener {

	final MyfavIndexActivity activity;
	
	MyfavItemClickListener(MyfavIndexActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		@SuppressWarnings("unchecked")
		HashMap<String, Object> item = (HashMap<String, Object>) parent.getItemAtPosition(position);
		Intent intent = new Intent(activity, FavoriteList.class);
		intent.putExtra("data", item);
		activity.startActivity(intent);
	}
}
