/*
 * Dialog button that dismisses the dialog and opens the given download URL with an ACTION_VIEW
 * intent. If no app can handle the intent, a short toast asks the user to download from the
 * official site or a market.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

class VoiceDownloadClickListener implements DialogInterface.OnClickListener {
	final GlobalSearchIndexActivity activity;
	private final String downloadUrl;

	VoiceDownloadClickListener(GlobalSearchIndexActivity mGlodalSearchActivity,
			String s) {
		activity = mGlodalSearchActivity;
		downloadUrl = s;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Dismissing first closes the dialog whether or not a viewer is found.
		dialogInterface.dismiss();
		Uri uri = Uri.parse(downloadUrl);
		try {
			Intent intent = new Intent("android.intent.action.VIEW", uri);
			activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(activity, "Google Voice 下载出错，请从官网或相关市场下载", Toast.LENGTH_SHORT)
					.show();
		}
	}
}
