/*
 * Helpers for the plugin's share screens. share forwards to the main app's shareTo, and
 * getMenuBackground picks a background by button count. drawableToBitmap and bitmapToBytes
 * together turn a displayed image into the PNG bytes a share carries.
 */
package com.zalnelix.phone.android.plugin.globalsearch.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.umeng.api.sns.n;
import com.zalnelix.phone.android.plugin.globalsearch.R;

import java.io.ByteArrayOutputStream;

/**
 * 分享工具：按所点的分享按钮把文字（和图片）交给主程序的分享
 */
public class ShareUtil {

	/**
	 * Hands on to the main part's shareTo, which knows each platform's button.
	 */
	public static void share(Context context, int which, String text, byte[] image, n listener) {
		com.zalnelix.phone.android.tumor.utils.ShareUtil.shareTo(context, which, text, image, listener);
	}

	/**
	 * The background of an operate menu holding the given number of buttons.
	 */
	public static int getMenuBackground(int buttons) {
		// Counts of 1, 2, 4 and 5 have their own backgrounds. Three and every other value,
		// including zero and negatives, get the default bg_widget.
		if (buttons == 1) {
			return R.drawable.bg_widget1;
		} else if (buttons == 2) {
			return R.drawable.bg_widget2;
		} else if (buttons == 4) {
			return R.drawable.bg_widget4;
		} else if (buttons == 5) {
			return R.drawable.bg_widget5;
		}
		return R.drawable.bg_widget;
	}

	/**
	 * Null for a null drawable or one without a size.
	 */
	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			// A BitmapDrawable's own bitmap is returned as is rather than redrawn.
			return ((BitmapDrawable) drawable).getBitmap();
		}
		if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
			return null;
		}
		// Other drawables are rendered at their intrinsic size onto a new ARGB_8888 bitmap; for
		// example, a 48x32 shape gives a 48x32 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		// setBounds changes the drawable's own bounds, and they stay set after this method
		// returns.
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * PNG bytes of the bitmap; null for null.
	 */
	public static byte[] bitmapToBytes(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect here.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
