/*
 * Decodes a chosen image stream off the UI thread and shows a small preview in the conversation.
 * onPreExecute shows a progress notification and doInBackground decodes at the given sample size.
 * onPostExecute then hides the notification and hands the full bitmap to saveImageCacheData. Only
 * if that succeeds does it replace imagePre with a sample of size 200 and recycle the full bitmap.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.IoUtils;

import java.io.InputStream;

/**
 * 解析选中的图片并显示预览
 */
class PmImageDecodeTask extends AsyncTask<InputStream, Void, Bitmap> {
	final PmConversation conversation;
	/**
	 * This becomes BitmapFactory's inSampleSize, so 4 decodes a 2000x1600 image as 500x400.
	 */
	private int sampleSize = 1;

	PmImageDecodeTask(PmConversation pmConversation, int sample) {
		this.conversation = pmConversation;
		this.sampleSize = sample;
	}

	protected Bitmap decodeImage(InputStream... arg0) {
		Bitmap bitmap = null;
		InputStream inputStream = arg0[0];
		if (inputStream != null) {
			Options ops = new Options();
			ops.inSampleSize = this.sampleSize;
			ops.inJustDecodeBounds = false;
			ops.inDither = false;
			ops.inPreferredConfig = Config.ARGB_8888;
			// Decoding uses full ARGB_8888 colour without dithering.
			try {
				// 解析图片
				bitmap = BitmapFactory.decodeStream(inputStream, null, ops);
				IoUtils.close(inputStream);
			} catch (OutOfMemoryError e) {
				// On OutOfMemoryError the error is reported and null goes on to showImagePreview,
				// which passes it to saveImageCacheData.
				this.conversation.error("读取图片时出错", e);
			}
		}
		return bitmap;
	}

	protected void showImagePreview(Bitmap result) {
		super.onPostExecute(result);
		this.conversation.hideNotification();
		if (this.conversation.saveImageCacheData(result)) {
			// The old preview is recycled before the reference is replaced, so its pixel memory is
			// freed at once rather than waiting for collection.
			if (this.conversation.imagePre != null)
				this.conversation.imagePre.recycle();
			this.conversation.imagePre = BitmapSampler.sample(result, 200);
			if (this.conversation.imagePre != null) {
				// 显示缩略图
				this.conversation.imagePreview
						.setImageBitmap(this.conversation.imagePre);
			}
			// 释放资源
			result.recycle();
		}
	}

	@Override
	protected Bitmap doInBackground(InputStream... params) {
		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showImagePreview(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.conversation.showProgressNotification("正在处理图片");
	}
}
