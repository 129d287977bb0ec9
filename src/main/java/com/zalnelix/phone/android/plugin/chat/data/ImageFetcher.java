/*
 * Fetches pictures over HTTP. openConnection opens a URL with 5-second connect and read timeouts
 * and returns its stream and connection. decode reads that stream into a bitmap with options from
 * fetchBitmap (RGB_565) or fetch (ARGB_8888), then closes both. A failed connection, a non-200
 * reply or running out of memory gives null rather than an exception.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Downloads chat pictures and files over HTTP.
 */
public class ImageFetcher {
	public static final String TAG = "ImageFetcher";

	public static Bitmap fetchBitmap(String url) {
		// Sample size 1 decodes at full size.
		return fetchBitmap(url, 1);
	}

	/**
	 * A small copy for lists and avatars: RGB_565, sampled down by sampleSize. Null when the URL
	 * can't be read or isn't a picture.
	 */
	public static Bitmap fetchBitmap(String url, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		// BitmapFactory rounds this down to a power of two; 4 keeps a quarter of each side and a
		// sixteenth of the pixels.
		options.inSampleSize = sampleSize;
		return decode(url, options);
	}

	/**
	 * The picture at full colour (ARGB_8888), sampled down by sampleSize, for the full-size view.
	 */
	public static Bitmap fetch(String url, int sampleSize) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		options.inSampleSize = sampleSize;
		return decode(url, options);
	}

	/**
	 * Opens the URL and returns its body stream at index 0 and the connection at index 1, both
	 * null when the URL can't be opened or answers other than 200. The caller closes both.
	 */
	public static ArrayList openConnection(String url) {
		// Two values travel back in one list. Index 0 is the stream and index 1 the connection,
		// and both entries are always added, even when null.
		ArrayList result = new ArrayList();
		InputStream is = null;
		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			connection.setDoInput(true);
			connection.connect();
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = connection.getInputStream();
			} else {
				// On a non-200 answer the connection is dropped here, so the caller gets two nulls
				// and has nothing to close.
				connection.disconnect();
				connection = null;
			}
		} catch (Exception e) {
			Log.e(TAG, "open failed: " + url + ": " + e);
			if (connection != null) {
				connection.disconnect();
				connection = null;
			}
		}
		result.add(is);
		result.add(connection);
		return result;
	}

	private static Bitmap decode(String url, BitmapFactory.Options options) {
		ArrayList list = openConnection(url);
		InputStream is = (InputStream) list.get(0);
		HttpURLConnection connection = (HttpURLConnection) list.get(1);
		Bitmap bitmap = null;
		// The connection is non-null whenever the stream is, so the finally block disconnects
		// without a null check.
		if (is != null) {
			try {
				bitmap = BitmapFactory.decodeStream(is, null, options);
			} catch (OutOfMemoryError e) {
				Log.e(TAG, "out of memory: " + url);
			} finally {
				StreamUtil.closeQuietly(is);
				connection.disconnect();
			}
		}
		return bitmap;
	}
}
