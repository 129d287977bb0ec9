/*
 * Click listener that finishes the Body_Surface screen on any click, ignoring which view was
 * tapped.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class BodySurfaceCloseClickListener implements View.OnClickListener {
	final Body_Surface activity;

	BodySurfaceCloseClickListener(Body_Surface activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();

	}
}
