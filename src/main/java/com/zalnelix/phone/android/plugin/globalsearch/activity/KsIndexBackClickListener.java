/*
 * Back button for KsIndex: opens the activity class named by GlobalSearchActivity.mainActivityName
 * and finishes KsIndex. If no class has that name, the stack trace is printed and KsIndex stays
 * open.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Intent;
import android.view.View;

class KsIndexBackClickListener implements View.OnClickListener {
	final KsIndex activity;

	KsIndexBackClickListener(KsIndex KsIndex) {
		activity = KsIndex;
	}

	@Override
	public void onClick(View view) {
		Intent intent = null;
		try {
			intent = new Intent(activity, Class.forName(GlobalSearchActivity.mainActivityName));
			activity.startActivity(intent);
			activity.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
