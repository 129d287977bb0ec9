/*
 * Receives a loaded bitmap, possibly null, and its cache key.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.graphics.Bitmap;

public interface ImageCallback {
	void onImageLoaded(Bitmap bitmap, String key);
}
