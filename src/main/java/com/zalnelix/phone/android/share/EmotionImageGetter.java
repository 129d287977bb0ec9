/*
 * Supplies drawables for emotion image tags when Html parses share comment text, looking each
 * source up through EmotionResource with the owning ShareCommentsActivity as context.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zalnelix.phone.android.share.views.EmotionResource;

// 图片获取类
@SuppressWarnings("deprecation")
class EmotionImageGetter implements Html.ImageGetter {
	final ShareCommentsActivity activity;

	EmotionImageGetter(ShareCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public Drawable getDrawable(String source) {
		Drawable emotion = null;
		Bitmap bitmap = null;
		bitmap = EmotionResource.getImage(activity, source);
		if (bitmap != null) {
			emotion = new BitmapDrawable(bitmap);
			// Html sizes image spans from the drawable bounds, and a new drawable starts with
			// empty bounds, so without this the emotion would take no space; a lookup that finds
			// no bitmap returns null.
			emotion.setBounds(0, 0, emotion.getIntrinsicWidth(),
					emotion.getIntrinsicHeight());
		}
		return emotion;
	}
}
