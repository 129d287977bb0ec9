/*
 * Dialog button handler that only dismisses the dialog it was clicked in; the stored activity
 * reference is not read.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
	final GlobalSearchIndexActivity activity;

	DialogDismissListener(GlobalSearchIndexActivity mGlodalSearchActivity) {
		activity = mGlodalSearchActivity;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
	}
}
