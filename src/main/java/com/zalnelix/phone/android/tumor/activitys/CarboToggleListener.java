/*
 * Shows or hides one layout on the Carbo screen each time the bound view is clicked.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;
import android.widget.LinearLayout;

class CarboToggleListener implements View.OnClickListener {
	final Carbo owner;

	CarboToggleListener(Carbo owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		
		LinearLayout layout = (LinearLayout)owner.findViewById(2131361863);
		
		// Only GONE counts as hidden, so a layout that is INVISIBLE is switched to GONE.
		if(layout.getVisibility() == View.GONE){
			layout.setVisibility(View.VISIBLE);
		}else {
			layout.setVisibility(View.GONE);
			
		}
	}
}
