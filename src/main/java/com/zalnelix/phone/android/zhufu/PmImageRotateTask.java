/*
 * Rotates the pending upload image off the UI thread and refreshes its preview. onPreExecute
 * disables rotate-left, rotate-right and cancel and shows a progress notification. doInBackground
 * decodes imageUpload and rotates it by the given degrees. onPostExecute re-enables the buttons,
 * stores the result through saveImageCacheData and swaps in a preview resized to 200.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.IoUtils;

/**
 * 旋转大图
 */
class PmImageRotateTask extends AsyncTask<Void, Void, Bitmap> {
	final PmConversation conversation;
	private int rotateDegrees = 0;

	PmImageRotateTask(PmConversation pmConversation, int rotate) {
		this.conversation = pmConversation;
		this.rotateDegrees = rotate;
	}

	protected Bitmap rotateImage(Void... params) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(this.conversation.imageUpload
					.getAbsolutePath());
			bitmap = IoUtils.rotate(bitmap, this.rotateDegrees);
		} catch (OutOfMemoryError e) {
			this.conversation.error("旋转图片时出错", e);
		}
		return bitmap;
	}

	protected void showRotatedPreview(Bitmap result) {
		super.onPostExecute(result);
		this.conversation.hideNotification();
		// 可以进行操作
		this.conversation.preRotateLeft.setEnabled(true);
		this.conversation.preRotateRight.setEnabled(true);
		this.conversation.preCancel.setEnabled(true);
		// saveImageCacheData decides whether the preview changes. When it returns false, the
		// rotated bitmap is neither shown nor recycled here.
		if (this.conversation.saveImageCacheData(result)) {
			if (this.conversation.imagePre != null)
				this.conversation.imagePre.recycle();
			this.conversation.imagePre = BitmapSampler.resize(result,
					200);
			if (this.conversation.imagePre != null) {
				this.conversation.imagePreview
						.setImageBitmap(this.conversation.imagePre);
			}
			// 释放资源
			result.recycle();
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return rotateImage(params);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showRotatedPreview(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (this.conversation.imageUpload != null
				&& this.conversation.imageUpload.exists()) {
			// 禁用按钮
			this.conversation.preRotateLeft.setEnabled(false);
			this.conversation.preRotateRight.setEnabled(false);
			this.conversation.preCancel.setEnabled(false);
			this.conversation.showProgressNotification("正在处理图片");
		} else {
			// Cancelling here means onPostExecute never runs. The buttons, which were not
			// disabled, and the current preview are left as they are.
			cancel(true);
		}
	}
}
