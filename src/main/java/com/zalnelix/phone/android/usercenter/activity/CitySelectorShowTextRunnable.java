/*
 * Marks the selector ready and adds its mDialogText view to the window manager as a translucent
 * overlay that wraps its content and takes neither touch nor focus.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.graphics.PixelFormat;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;

class CitySelectorShowTextRunnable implements Runnable {
	final CitySelector selector;

	CitySelectorShowTextRunnable(CitySelector selector) {
		this.selector = selector;
	}

	public void run() {
		selector.mReady = true;
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION_STARTING,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
				PixelFormat.TRANSLUCENT);
		// WindowManager rejects a view that is already added, so this must not run again until the
		// view has been removed.
		selector.mWindowManager.addView(selector.mDialogText, lp);
	}
}
