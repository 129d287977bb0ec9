/*
 * Puts a loaded avatar into the person page's image view, or the loading drawable when the bitmap
 * is null.
 */
package com.zalnelix.phone.android.usercenter.activity;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.usercenter.R;
import com.zalnelix.phone.android.usercenter.adapter.AsyncImageListViewLoader;

class CarePeopleImageCallback implements AsyncImageListViewLoader.ImageCallback {
	final CarePeoPleInfoActivity activity;
	CarePeopleImageCallback(final CarePeoPleInfoActivity activity){
		this.activity = activity;
	}

	public void imageLoaded(Bitmap imageBitmap, String imageUrl) {
		if (imageBitmap != null) {
			if (imageUrl != null) {
				// The bitmap is set only when its URL matches the view's tag, so a load that
				// finishes for another URL cannot overwrite the image.
				if (imageUrl.equals(activity.image.getTag().toString())) {
					activity.image.setImageBitmap(imageBitmap);
				}
			}
		} else {
			activity.image.setImageResource(R.drawable.chat_loading);
		}
	}
}
