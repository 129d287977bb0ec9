/*
 * Click listener that opens the activity whose class name is held in
 * GlobalSearchActivity.mainActivityName, then closes the current BaseActivity.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

class BaseLaunchClickListener implements View.OnClickListener {

	final BaseActivity activity;
	private final Context context;

	BaseLaunchClickListener(BaseActivity baseActivity,
			Context context) {
		activity = baseActivity;
		this.context = context;
	}

	@Override
	public void onClick(final View v) {
		Intent intent;
		try {
			intent = new Intent(context, Class
					.forName(GlobalSearchActivity.mainActivityName));
			// If the class cannot be loaded, neither call runs. The current screen stays open and
			// only a stack trace is printed.
			activity.startActivity(intent);
			activity.finish();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}
