/*
 * When an image finishes loading, shows it in the health detail screen's picImage and makes the
 * given container visible; the tag argument is not used.
 */
package com.zalnelix.phone.android.plugin.globalsearch.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.LinearLayout;

import com.zalnelix.phone.android.plugin.globalsearch.util.ImageLoadCallback;

class HealthDetailBitmapCallback implements ImageLoadCallback {
	
	final HealthDetail detail;

	private final LinearLayout imgContainer;
	
	HealthDetailBitmapCallback(HealthDetail detail, LinearLayout imgContainer) {
		super();
		this.detail = detail;
		this.imgContainer = imgContainer;
	}

	@Override
	public void onImageLoaded(Bitmap bitmap, String tag) {
		detail.picImage.setImageBitmap(bitmap);
		imgContainer.setVisibility(View.VISIBLE);
	}

}
