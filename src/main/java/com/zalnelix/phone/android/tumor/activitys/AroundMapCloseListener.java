/*
 * Click listener that closes the AroundMap screen by finishing that activity when its view is
 * tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class AroundMapCloseListener implements View.OnClickListener {

	final AroundMap map;
	
	AroundMapCloseListener(AroundMap map){
		this.map = map;
	}
	@Override
	public void onClick(View v) {
		map.finish();
	}
}
