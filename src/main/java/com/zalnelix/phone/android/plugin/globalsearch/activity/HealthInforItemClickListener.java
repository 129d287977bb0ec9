/*
 * Handles taps on the health information search list. A row backed by a map opens
 * HealthInforDetail with a page url and the row's hc_name. A row with no item starts a
 * LoadMoreInforTask unless the progress bar is showing.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ProgressBar;

import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.util.HashMap;

class HealthInforItemClickListener implements AdapterView.OnItemClickListener {

	private final ProgressBar progressBar;

	final HealthInforSearch search;

	HealthInforItemClickListener(HealthInforSearch search, ProgressBar progressBar) {
		this.search = search;
		this.progressBar = progressBar;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, final int position,
			long id) {
				Intent intent = new Intent(search, HealthInforDetail.class);
	
				@SuppressWarnings("unchecked")
				HashMap<String, String> infor = (HashMap<String, String>) parent
						.getItemAtPosition(position);
	
				if (infor == null) {
					// footer item: load more unless a load is already running
					if(progressBar.getVisibility() != View.VISIBLE){
						new LoadMoreInforTask(search).execute();
					}
				}else{
					// The url is the healthinfor_detail string followed by the row's id and
					// ".html", so every tapped row must have an id.
					intent.putExtra("url", search.getString(R.string.healthinfor_detail)+infor.get("id").toString()+".html");
					intent.putExtra("name", infor.get("hc_name"));
					search.startActivity(intent);
				}

	}

}
