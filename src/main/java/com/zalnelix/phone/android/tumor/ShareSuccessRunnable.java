/*
 * Shows the share-success toast; SharesinaRequestListener posts it through runOnUiThread so the
 * toast is made on the UI thread.
 */
package com.zalnelix.phone.android.tumor;

import android.widget.Toast;

class ShareSuccessRunnable implements Runnable {

	final SharesinaRequestListener listener;

	ShareSuccessRunnable(SharesinaRequestListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
        Toast.makeText(listener.activity, "分享成功!", Toast.LENGTH_LONG).show();
    }

}
