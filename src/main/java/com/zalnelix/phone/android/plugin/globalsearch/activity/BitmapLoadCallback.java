/*
 * Shows the result of an image load in the one ImageView given at construction. A loaded bitmap is
 * set on the view and its URL is logged. A null result sets the placeholder bitmap held by the
 * adapter's parent instead.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.plugin.globalsearch.util.DebugLog;
import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

/**
 * Each instance stays bound to its own view, so a callback that arrives later still updates the
 * view passed in.
 */
class BitmapLoadCallback implements ImageLoadCallback {
	final ResultImageAdapter adapter;
	private final ImageView imageView;

	BitmapLoadCallback(ResultImageAdapter resultImageAdapter,
			ImageView imageView) {
		adapter = resultImageAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String imagUrl) {
		if (null != bitmap) {
			imageView.setImageBitmap(bitmap);
			DebugLog.log("callback " + imagUrl);
		} else {
			// fall back to the placeholder when the image could not be loaded
			imageView.setImageBitmap(adapter.parent.placeholderBitmap);
		}
	}
}
