/*
 * Turns img sources from Html.fromHtml into drawables by parsing the source as a resource id.
 * Bounds are set to the intrinsic size because a drawable with empty bounds takes no space in the
 * span.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import android.graphics.drawable.Drawable;
import android.text.Html;

class FaceImageGetter implements Html.ImageGetter {
	final FaceClickListener listener;
	
	FaceImageGetter(FaceClickListener listener) {
		this.listener=listener;
	}
	@Override
	public Drawable getDrawable(String source) {
		int id = Integer.parseInt(source);
		Drawable d = listener.activity.getResources().getDrawable(id);
		d.setBounds(0, 0,
				d.getIntrinsicWidth(),
				d.getIntrinsicHeight());
		return d;
	}

}
