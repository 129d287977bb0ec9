/*
 * Turns an img source from Html.fromHtml into a drawable by reading it as a resource id, reaching
 * getResources through the listener's activity.
 */
package com.zalnelix.phone.android.tumor;

import android.graphics.drawable.Drawable;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {
    final EmojiItemClickListener itemListener;
    
    ResourceImageGetter(EmojiItemClickListener itemListener) {
        this.itemListener = itemListener;
    }
    
	@Override
	public Drawable getDrawable(String source) {
		// A source that is not numeric throws NumberFormatException here.
		int intValue = Integer.parseInt(source);
		Drawable drawable = itemListener.activity.getResources().getDrawable(intValue);
		// The span needs bounds in order to draw; intrinsic bounds keep the image at its natural
		// size.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		return drawable;
	}
    
}
