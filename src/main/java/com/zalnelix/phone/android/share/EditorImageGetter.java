/*
 * Resolves image sources in the editor's HTML text to emotion drawables looked up through the
 * editor context, and gives null for unknown sources.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

import com.zalnelix.phone.android.share.views.EmotionResource;

class EditorImageGetter implements Html.ImageGetter {
	final ShareEditor editor;

	EditorImageGetter(ShareEditor editor) {
		this.editor = editor;
	}
	@Override
	public Drawable getDrawable(String source) {
		Drawable drawable = null;
		Bitmap emotionBmp = EmotionResource.getImage(editor, source);
        if (emotionBmp != null) {
            drawable = new BitmapDrawable(emotionBmp);
            // Bounds at the bitmap's intrinsic size give the emotion its natural size in the line;
            // without them the area would be empty.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        return drawable;
	}
}
