/*
 * Two static size helpers. calculateSampleSize picks a decode sample size from bounds read off a
 * stream, and scale resizes a decoded bitmap so its longer side matches a target, up or down.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/**
 * Sizes bitmaps: the sample size to decode a picture within given bounds, and scaling to a fixed
 * size.
 */
public class BitmapScaler {

	/**
	 * Reads only the bounds from the stream (which is used up) and returns the power of two by
	 * which the picture must be sampled to fit within maxWidth x maxHeight; 1 when it already fits
	 * or can't be read.
	 */
	public static int calculateSampleSize(InputStream is, int maxHeight, int maxWidth) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeStream(is, null, opts);
		int sampleSize = 1;
		if (opts.outWidth > 0 && opts.outHeight > 0) {
			// Doubles until both sides fit. A 1000x600 picture into 400x400 goes 1, then 2
			// (500x300), then 4 (250x150), and returns 4.
			while (opts.outWidth / sampleSize > maxWidth || opts.outHeight / sampleSize > maxHeight) {
				sampleSize *= 2;
			}
		}
		return sampleSize;
	}

	/**
	 * Scales the bitmap so that its longer side is size pixels, keeping the aspect ratio. Returns
	 * the same bitmap when it already has that size, and null for null.
	 */
	public static Bitmap scale(Bitmap bitmap, int size) {
		if (bitmap == null) {
			return null;
		}
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		int longer = Math.max(width, height);
		// A zero-sized bitmap is returned as is, which also keeps the division below from dividing
		// by zero.
		if (longer == size || longer == 0) {
			return bitmap;
		}
		// Integer arithmetic, multiplying first: 800x600 to size 200 gives 200x150. max(1, ...)
		// keeps a very thin side from rounding to 0.
		int newWidth = Math.max(1, width * size / longer);
		int newHeight = Math.max(1, height * size / longer);
		return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
	}
}
