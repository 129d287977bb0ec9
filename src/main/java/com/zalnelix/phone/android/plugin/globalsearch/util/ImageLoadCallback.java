/*
 * Callback through which ImageLoader delivers a bitmap together with its URL.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.graphics.Bitmap;

/**
 * 图片调入后的回调；调入失败时 bitmap 为 null
 */
public interface ImageLoadCallback {
	void onImageLoaded(Bitmap bitmap, String url);
}
