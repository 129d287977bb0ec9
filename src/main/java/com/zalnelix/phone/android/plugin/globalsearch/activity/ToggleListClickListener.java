/*
 * Toggles a list between shown and hidden on each click and swaps an arrow image to match: a down
 * arrow while the list is visible, a left arrow while it is gone.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class ToggleListClickListener implements View.OnClickListener {
	final GlobalSearchActivity gs;
	private final ListView listView;
	private final ImageView arrowView;

	ToggleListClickListener(GlobalSearchActivity globalSearchActivity,
			ListView listView, ImageView arrowImageView) {
		this.gs = globalSearchActivity;
		this.listView = listView;
		this.arrowView = arrowImageView;
	}

	@Override
	public void onClick(View v) {
		// Only GONE counts as hidden; a list left INVISIBLE is treated as shown, so a click sets
		// it to GONE.
		if (listView.getVisibility() == View.GONE) {
			listView.setVisibility(View.VISIBLE);
			arrowView.setImageResource(R.drawable.list_down_arrow);
		} else {
			listView.setVisibility(View.GONE);
			arrowView.setImageResource(R.drawable.list_left_arrow);
		}
	}
}
