/*
 * Decodes a picked image stream off the main thread at the given sample size. Back on the main
 * thread it saves the full bitmap through the editor, swaps in a new preview sampled to 200, and
 * recycles the full bitmap, with a progress notification shown meanwhile.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.IoUtils;

import java.io.InputStream;

class EditorImageDecodeTask extends AsyncTask<InputStream, Void, Bitmap> {
	final ShareEditor editor;
	/**
	 * Goes straight into inSampleSize; for example, 2 decodes at half the width and half the
	 * height, which is a quarter of the pixels.
	 */
	private int sampleSize = 1;

	EditorImageDecodeTask(ShareEditor editor, int sampleSize) {
		this.editor = editor;
		this.sampleSize = sampleSize;
	}

	@Override
	protected Bitmap doInBackground(InputStream... params) {
		Bitmap bitmap = null;
		InputStream in = params[0];
		if (in != null) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			options.inJustDecodeBounds = false;
			options.inDither = false;
			options.inPreferredConfig = Bitmap.Config.ARGB_8888;
			try {
				bitmap = BitmapFactory.decodeStream(in, null, options);
				IoUtils.close(in);
			} catch (OutOfMemoryError e) {
				editor.error("读取图片时出错", e);
			}
		}
		// Null when the stream was null or decoding ran out of memory; onPostExecute passes it to
		// saveImageCacheData either way.
		return bitmap;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示处理中...
		editor.showProgressNotification("正在处理图片");
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		editor.hideNotification();
		if (editor.saveImageCacheData(result)) { // 保存原图
			// The old preview is recycled before it is replaced, so its pixel memory is freed at
			// once.
			if(editor.imagePre!=null){
				editor.imagePre.recycle();
			}
			editor.imagePre = BitmapSampler.sampleBitmap(result, 200);	// 生成预览图
			if (editor.imagePre != null)
				editor.imagePreview.setImageBitmap(editor.imagePre);
			result.recycle();
		}
	}
}
