/*
 * Rotates the editor's upload image file. onPreExecute cancels the task when the file is missing,
 * and otherwise disables the rotate and cancel buttons and shows progress. doInBackground decodes
 * the file and rotates it. onPostExecute re-enables the buttons, saves the rotated bitmap, builds
 * a preview scaled to 200 and recycles the full bitmap.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.zalnelix.phone.android.util.BitmapSampler;
import com.zalnelix.phone.android.util.IoUtils;

class ImageRotateTask extends AsyncTask<Void, Void, Bitmap> {
	final ShareEditor editor;
	
	/**
	 * Passed unchanged to IoUtils.rotate, so its unit and direction follow that method.
	 */
	private int rotation = 0;
	ImageRotateTask(ShareEditor editor, int rotation) {
		this.editor = editor;
		this.rotation = rotation;
	}
	@Override
	protected Bitmap doInBackground(Void... params) {
		Bitmap result = null;
		try {
			result = BitmapFactory.decodeFile(editor.imageUpload.getAbsolutePath());
			result = IoUtils.rotate(result, rotation);
		} catch (OutOfMemoryError e) {
			editor.error("旋转图片时出错", e);
		}
		return result;
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 显示处理中...
		if(null!=editor.imageUpload && editor.imageUpload.exists()){
			editor.preRotateLeft.setEnabled(false);
			editor.preRotateRight.setEnabled(false);
			editor.preCancel.setEnabled(false);
			editor.showProgressNotification("正在处理图片");
		} else {
			// Cancelling before the worker starts skips both doInBackground and onPostExecute, so
			// the missing file is never decoded and the buttons, which were never disabled, stay
			// as they are.
			this.cancel(true);
		}
	}
	@Override
	protected void onPostExecute(Bitmap result) {
		super.onPostExecute(result);
		editor.hideNotification();
		editor.preRotateLeft.setEnabled(true);
		editor.preRotateRight.setEnabled(true);
		editor.preCancel.setEnabled(true);
		
		if (editor.saveImageCacheData(result)) { // 保存原图
			// 生成新的预览图
			if(editor.imagePre!=null){
				editor.imagePre.recycle();
			}
			editor.imagePre = BitmapSampler.scaleBitmap(result, 200);
			
			if(null!=editor.imagePre)
				editor.imagePreview.setImageBitmap(editor.imagePre);
			result.recycle();// 释放原始图
		}
	}
}
