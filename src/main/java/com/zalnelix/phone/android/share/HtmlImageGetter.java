/*
 * Supplies drawables for img tags while Html parses a share's text. It uses the detail screen's
 * resources and records on the task the last image it resolved.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zalnelix.phone.android.util.HttpClient2;

/**
 * Fetches the images of a share's HTML text (through the image cache) while it is parsed.
 */
class HtmlImageGetter implements Html.ImageGetter {

	final HtmlLoadTask task;

	HtmlImageGetter(HtmlLoadTask task) {
		this.task = task;
	}

	@Override
	public Drawable getDrawable(String source) {
		Bitmap bitmap = HttpClient2.getInstance().getBitmap(source);
		if (bitmap == null) {
			// A missing bitmap returns null and leaves task.image as it was.
			return null;
		}
		Drawable drawable = new BitmapDrawable(task.detail.getResources(), bitmap);
		// Bounds match the bitmap's pixel size so the span reserves exactly that space in the
		// text.
		drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
		// Each image overwrites task.image, so after parsing it holds the last image found.
		task.image = drawable;
		return drawable;
	}
}
