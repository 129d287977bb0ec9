/*
 * Closes the given HealthSearchResult screen by calling its finish() whenever the attached view is
 * clicked.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
	final HealthSearchResult parent;
	
	BackClickListener(HealthSearchResult aty){
		parent = aty;
	}

	public void onClick(View v) {
		parent.finish();
	}

}
