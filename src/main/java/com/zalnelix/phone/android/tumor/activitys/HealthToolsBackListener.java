/*
 * Closes the HealthTools activity by calling finish when the back control is tapped, returning to
 * the screen beneath it.
 */
package com.zalnelix.phone.android.tumor.activitys;

import android.view.View;

class HealthToolsBackListener implements View.OnClickListener  {

	public void onClick(View arg0)  {
		healthTools.finish();
	}
	final HealthTools healthTools;

	HealthToolsBackListener(HealthTools healthToolsActivity)  {
		this.healthTools = healthToolsActivity;
	}
}
