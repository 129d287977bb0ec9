/*
 * Click listener that finishes the ImageActivyty screen it was built with when its view is tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class ImageActivityCloseListener implements View.OnClickListener {
	final ImageActivyty activity;
	ImageActivityCloseListener(ImageActivyty activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
