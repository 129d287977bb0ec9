/*
 * Shows the health screen's share menu panel if it is hidden and hides it if it is visible.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

import com.zalnelix.phone.android.plugin.globalsearch.R;

class HealthShareMenuListener implements View.OnClickListener {

	final HealthDetail detail;

	HealthShareMenuListener(HealthDetail detail) {
		super();
		this.detail = detail;
	}

	@Override
	public void onClick(View v) {
		View shareMenu = detail.findViewById(R.id.share_menu_layout);
		// Only VISIBLE closes the panel, so a GONE or INVISIBLE panel becomes VISIBLE.
		if(shareMenu.getVisibility() == View.VISIBLE){
			shareMenu.setVisibility(View.GONE);
		}else{
			shareMenu.setVisibility(View.VISIBLE);
		}
	}
}
