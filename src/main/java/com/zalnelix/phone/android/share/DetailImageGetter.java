/*
 * Turns image sources found in HTML text on the detail screen into emotion drawables, and returns
 * null for a source that is not a known emotion.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zalnelix.phone.android.share.views.EmotionResource;

class DetailImageGetter implements Html.ImageGetter {
	final ShareDetail detail;

	DetailImageGetter( ShareDetail detail) {
		this.detail = detail;
	}
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		Bitmap emotionBmp = EmotionResource.getImage(detail, source);
        if (emotionBmp != null) {
            drawable = new BitmapDrawable(emotionBmp);
            // Unset bounds would be empty, and the image would not show inside the text; the
            // intrinsic size keeps the bitmap's own dimensions.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
	}
}
