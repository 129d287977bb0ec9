/*
 * Dialog button handler that sets the static UpdateApk.instance to null when any button of its
 * dialog is clicked.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.DialogInterface;

class ClearApkInstanceListener implements
		android.content.DialogInterface.OnClickListener {

	ClearApkInstanceListener(UpdateHandler update) {
		owner = update;
	}

	public void onClick(DialogInterface dialog, int which) {
		UpdateApk.instance= null;
	 }
	final UpdateHandler owner;
}
