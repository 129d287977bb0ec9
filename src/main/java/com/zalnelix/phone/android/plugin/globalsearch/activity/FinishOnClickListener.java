/*
 * Finishes the CrudeDrugsSearchResult it was built with when clicked; attached to that screen's
 * exit button.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.view.View;

class FinishOnClickListener implements android.view.View.OnClickListener {

	final CrudeDrugsSearchResult activity;

	FinishOnClickListener(CrudeDrugsSearchResult crudedrugssearchresult) {
		super();
		activity = crudedrugssearchresult;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}
}
