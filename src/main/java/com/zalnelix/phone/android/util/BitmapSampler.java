package com.zalnelix.phone.android.util;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.plugin.chat.data.BitmapScaler;

import java.io.InputStream;

/**
 * 图片采样与缩放：交给 chat 的 BitmapScaler
 */
public class BitmapSampler {

	/**
	 * The power-of-two sample size that fits the picture in the stream (which is used up) within
	 * width x height.
	 */
	public static int computeSampleSize(InputStream in, int width, int height) {
		return BitmapScaler.calculateSampleSize(in, height, width);
	}

	/**
	 * The bitmap scaled so that its longer side is size pixels; the same bitmap when it already is.
	 */
	public static Bitmap scale(Bitmap bitmap, int size) {
		return BitmapScaler.scale(bitmap, size);
	}

	public static Bitmap sample(Bitmap bitmap, int size) {
		return scale(bitmap, size);
	}

	public static Bitmap sampleBitmap(Bitmap bitmap, int size) {
		return scale(bitmap, size);
	}

	public static Bitmap scaleBitmap(Bitmap bitmap, int size) {
		return scale(bitmap, size);
	}

	public static Bitmap resize(Bitmap bitmap, int size) {
		return scale(bitmap, size);
	}
}
