/*
 * Decodes an image stream off the UI thread, crops it to its centred square and hands it to the
 * editor. onPreExecute shows a progress notice, doInBackground decodes, and onPostExecute hides
 * the notice and shows the bitmap only if the editor could cache it.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import com.zalnelix.phone.android.util.IoUtils;

import java.io.InputStream;

class AvatarImageTask extends AsyncTask<InputStream, Void, Bitmap> {
	final MyInfoEditor editor;
	/**
	 * Passed to BitmapFactory as inSampleSize; a value of 2 decodes at half the width and height.
	 */
	private int sampleSize = 1;

	AvatarImageTask(MyInfoEditor editor, final int sampleSize) {
		super();
		this.editor = editor;
		this.sampleSize = sampleSize;
	}

	protected Bitmap decodeSquareBitmap(InputStream... params) {
		Bitmap bitmap = null;
		InputStream stream = params[0];
		if (stream != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;

			Bitmap image = BitmapFactory.decodeStream(stream, null, options);

			if (image != null) {
				IoUtils.closeQuietly(stream);

				int i = image.getWidth();
				int j = image.getHeight();

				Log.i("MyInfoEditor", "image.width=" + i + " height=" + j);
				// crop the centre square of the image
				if (i > j) {
					bitmap = Bitmap.createBitmap(image, (i - j) / 2, 0, j, j);
				} else {
					bitmap = Bitmap.createBitmap(image, 0, (j - i) / 2, i, i);
				}

				// createBitmap can return the source itself when the crop covers all of it, and
				// recycling it then would destroy the result.
				if (image != bitmap) {
					image.recycle();
				}
			}
		}
		return bitmap;
	}

	protected void applyAvatar(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		editor.hideNotification();
		if (bitmap != null) {
			// If caching fails, the bitmap is recycled instead of shown, so the avatar keeps its
			// previous image.
			if (editor.saveImageCacheData(bitmap)) {
				editor.iconAvatar.setImageBitmap(bitmap);
			} else {
				bitmap.recycle();
			}
		}
	}

	@Override
	protected Bitmap doInBackground(InputStream... params) {
		return decodeSquareBitmap(params);
	}

	@Override
	protected void onPostExecute(Bitmap bitmap) {
		applyAvatar(bitmap);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		editor.showProgressNotification("正在处理图片");
	}
}
