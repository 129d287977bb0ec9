/*
 * Turns emotion image sources found in HTML text into drawables for Html.fromHtml, looking each
 * source up through EmotionResource with the conversation as context.
 */
package com.zalnelix.phone.android.zhufu;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html.ImageGetter;

import com.zalnelix.phone.android.share.views.EmotionResource;

/**
 * 表情资源加载获取器
 */
class PmImageGetter implements ImageGetter {
	final PmConversation conversation;

	PmImageGetter(PmConversation pmConversation) {
		this.conversation = pmConversation;
	}

	@Override
	public Drawable getDrawable(String source) {
		Bitmap bitmap = EmotionResource.getImage(this.conversation, source);
		Drawable drawable = null;
		if (bitmap != null) {
			drawable = new BitmapDrawable(bitmap);
			// The bounds are set to the intrinsic size so the image draws at its natural size.
			// null is returned when no bitmap is found.
			drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
					drawable.getIntrinsicHeight());
		}
		return drawable;
	}
}
