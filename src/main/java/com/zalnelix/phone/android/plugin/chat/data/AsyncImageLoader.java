/*
 * Loads chat images off the UI thread and hands them back through a callback. loadImageAsync
 * builds an ImageResultHandler on the calling thread and starts an ImageLoadThread. That thread
 * calls loadBitmap and stores a SoftReference to each non-null bitmap in the map shared with
 * CacheManager's message index. It then posts the bitmap to the handler. Flag 0 images come from
 * ImageFetcher by the sender's image key, and flag 1 images are decoded from a .jpg file in
 * getImageDir.
 */
package com.zalnelix.phone.android.plugin.chat.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public class AsyncImageLoader {

	public static final String TAG = "AsyncImageLoader";
	HashMap cache = null;
	private Bitmap bitmap = null;

	public AsyncImageLoader() {
		// The loader and CacheManager share this map, so entries cached here are seen by every
		// loader instance and every getMessageIndex caller.
		this.cache = CacheManager.getInstance().getMessageIndex();
	}

	private boolean isSdCardMounted() {
		String state = Environment.getExternalStorageState();
		return Environment.MEDIA_MOUNTED.equals(state);
	}

	// flag 0: the sender's avatar, flag 1: the message image from the local image directory
	public Bitmap loadBitmap(Context context, ChatMessage cm, int flag) {
		Bitmap bitmap = null;
		try {
			if (flag == 0)
				bitmap = ImageFetcher.fetchBitmap(cm.from_img, 1);
			else if (flag == 1) {
				bitmap = decodeFromFile(context, cm);
			}
		} catch (Exception e) {
		}
		// Null when loading throws, when flag is neither 0 nor 1, or when the source gives no
		// image.
		return bitmap;
	}

	public Bitmap decodeFromFile(Context context, ChatMessage cm) {
		// For a message_img of "42", the file read is "<image dir>/42.jpg".
		File imgFile = new File(getImageDir(context), cm.message_img + ".jpg");
		FileInputStream is = null;
		Bitmap bmp = null;
		try {
			is = new FileInputStream(imgFile);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Decodes at full size with 4 bytes per pixel, so a 1000×1000 image takes about
			// 4,000,000 bytes.
			opts.inSampleSize = 1;
			opts.inJustDecodeBounds = false;
			opts.inDither = false;
			opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
			bmp = BitmapFactory.decodeStream(is, null, opts);
			StreamUtil.close(is);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bmp;
	}

	// The bitmap is delivered through the callback; this always returns null.
	public Drawable loadImageAsync(Context context, final ChatMessage cm,
			final int flag, final ImageCallback imageCallback) {
		// A Handler made this way binds to the calling thread's Looper, so the caller must have
		// one, and the callback runs on that thread.
		Handler handler = new ImageResultHandler(this, flag, imageCallback, cm);
		new ImageLoadThread(this, context, cm, flag, handler).start();
		return null;
	}

	public File getImageDir(Context context) {
		File img_dir = null;
		if (isSdCardMounted()) {
			img_dir = new File(Environment.getExternalStorageDirectory() + "/"
					+ context.getPackageName() + "/" + "chatFile");
			img_dir.mkdirs();
		} else {
			img_dir = context.getCacheDir();
		}
		return img_dir;
	}

	public HashMap getCache() {
		return this.cache;
	}
}
