/*
 * Handles messages on the thread that created it and stores each downloaded splash image through
 * the owning SplashScreenImageUtil.
 */
package com.zalnelix.phone.android.analysis.common;

import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.analysis.bean.SplashScreenImage;

/**
 * Stores a downloaded splash image (message 1), so that it is shown within its dates.
 */
class SplashScreenHandler extends Handler {
	private static final int FINISHDOWNLOAD = 1;

	final SplashScreenImageUtil util;

	SplashScreenHandler(SplashScreenImageUtil util) {
		this.util = util;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == FINISHDOWNLOAD) {
			// The image comes as a Serializable in the message bundle under "SplashScreenImage";
			// other message codes are ignored.
			SplashScreenImage ssi = (SplashScreenImage) msg.getData().getSerializable("SplashScreenImage");
			util.db.addSplashScreenImage(ssi);
		}
	}
}
