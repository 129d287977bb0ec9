/*
 * Runs off the main thread: fetches the image list as a JSON array, keeps the parsed array on the
 * util, and starts a download for each usable entry. An error with one entry is logged and the
 * loop goes on with the next.
 */
package com.zalnelix.phone.android.analysis.common;

import android.util.Log;

import com.google.gson.Gson;
import com.zalnelix.phone.android.analysis.bean.SplashScreenImage;

/**
 * Asks the server for its splash images and downloads each one not stored yet whose time has not
 * run out; SplashScreenHandler stores it once it is downloaded.
 */
class SplashScreenLoader implements Runnable {
	final SplashScreenImageUtil util;

	SplashScreenLoader(SplashScreenImageUtil util) {
		this.util = util;
	}

	@Override
	public void run() {
		String result = util.queryutil.getSplashScreenImageUrl();
		// "0" or "-1" when the server has none for this app.
		if (result == null || !result.trim().startsWith("[")) {
			return;
		}
		try {
			// Replaces any earlier list on the util; a parse failure leaves the earlier list in
			// place.
			util.ssis = new Gson().fromJson(result, SplashScreenImage[].class);
		} catch (RuntimeException e) {
			Log.e(SplashScreenImageUtil.LOGTAG, "" + e.getMessage());
			return;
		}
		// Seconds, to match the server's times: an image expiring at 1000 is skipped once now is
		// 1000 or later.
		long now = System.currentTimeMillis() / 1000;
		for (SplashScreenImage ssi : util.ssis) {
			// Entries without an id, address or end time can't be checked or stored, so they are
			// skipped.
			if (ssi.img_id == null || ssi.img_url == null || ssi.expiration_timestamp == null) {
				continue;
			}
			try {
				// A non-numeric end time throws here and is logged below.
				if (Long.parseLong(ssi.expiration_timestamp) <= now
						|| util.db.existsSplashScreenImage(ssi.img_id)) {
					continue;
				}
				// Reached only by entries that are unexpired and not stored yet.
				util.downloadFile(ssi);
			} catch (Exception e) {
				Log.e(SplashScreenImageUtil.LOGTAG, "splash image " + ssi.img_id + ": " + e);
			}
		}
	}
}
