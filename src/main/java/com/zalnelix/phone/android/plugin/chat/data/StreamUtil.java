/*
 * Static helpers for streams and bitmaps: two ways to close a stream, one logging and one silent,
 * and a rotation that swaps a softly held bitmap for a turned copy.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;

/**
 * Stream and bitmap helpers shared by the chat screen and the user centre.
 */
public class StreamUtil {
	public static final String TAG = "StreamUtil";

	/**
	 * Closes the stream, logging a failure; null is ignored.
	 */
	public static void close(Closeable stream) {
		if (stream != null) {
			try {
				stream.close();
			} catch (IOException e) {
				Log.e(TAG, "close failed", e);
			}
		}
	}

	/**
	 * Closes the stream and swallows any failure; null is ignored.
	 */
	public static void closeQuietly(Closeable stream) {
		try {
			if (stream != null) {
				stream.close();
			}
		} catch (Throwable t) {
		}
	}

	/**
	 * Same as close: a failure to close is logged, not thrown.
	 */
	public static void closeStream(InputStream is) {
		close(is);
	}

	/**
	 * Turns the bitmap by the given degrees about its centre. A new bitmap recycles the source; a
	 * null reference, a cleared one, 0 degrees or too little memory give back the reference passed
	 * in.
	 */
	public static SoftReference<Bitmap> rotate(SoftReference<Bitmap> in, int degrees) {
		if (in == null || in.get() == null || degrees == 0) {
			return in;
		}
		Bitmap src = in.get();
		Matrix m = new Matrix();
		// createBitmap sizes the result to the turned bounds, so rotating a 200x100 bitmap by 90
		// gives 100x200. The pivot does not change that size.
		m.setRotate(degrees, (float) src.getWidth() / 2, (float) src.getHeight() / 2);
		try {
			Bitmap rotated = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
			// createBitmap can return the source itself, for example at 360 degrees, and that
			// source must not be recycled. The original reference is then returned.
			if (rotated != src) {
				src.recycle();
				return new SoftReference<Bitmap>(rotated);
			}
		} catch (OutOfMemoryError e) {
		}
		// Reached after a same-object result or an OutOfMemoryError; the source bitmap is left
		// untouched and usable.
		return in;
	}
}
