package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;

/**
 * Pairs a loaded bitmap with the task that asked for it. The image may be null.
 */
public class ZalnelixShare$ImageLoadResult {
	public Bitmap image = null;
	public ZalnelixShare$ImageLoadTask task = null;

	public ZalnelixShare$ImageLoadResult(ZalnelixShare$ImageLoadTask task, Bitmap image) {
		this.task = task;
		this.image = image;
	}
}
