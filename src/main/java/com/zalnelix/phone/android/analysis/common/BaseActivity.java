/*
 * Gives the feedback screens one progress dialog field and records each resume and pause through
 * ActivityTracker.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * Base of the feedback screens: a progress dialog for their background work, and the activity
 * track (onResume/onPause) that StartupHook uploads.
 */
class BaseActivity extends Activity {
	ProgressDialog progressdialog;

	/**
	 * Makes the dialog (not shown yet): the tasks show and dismiss it.
	 */
	void creatProgressDialog(String message) {
		// A new dialog replaces any earlier one; a screen must call this before a task shows or
		// dismisses progressdialog.
		progressdialog = new ProgressDialog(this);
		progressdialog.setMessage(message);
		progressdialog.setIndeterminate(true);
		progressdialog.setCancelable(true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Every screen extending this is tracked without code of its own.
		ActivityTracker.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityTracker.onPause(this);
	}
}
