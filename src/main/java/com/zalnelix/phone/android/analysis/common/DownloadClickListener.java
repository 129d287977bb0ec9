/*
 * On a dialog click, starts a new thread running a DownloadTask that passes the stored url to the
 * owner's apk.downloadApk.
 */
package com.zalnelix.phone.android.analysis.common;

import android.content.DialogInterface;

class DownloadClickListener implements android.content.DialogInterface.OnClickListener
{

    DownloadClickListener(UpdateHandler updatehandler, String s)
    {
        owner = updatehandler;
        url = s;
    }

	public void onClick(DialogInterface dialog, int which) {
		new Thread(new DownloadTask(this)).start();

	}

	final UpdateHandler owner;
	final String url;
}
