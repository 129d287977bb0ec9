/*
 * Sets a loaded avatar bitmap on its ImageView, or the shared load-failure bitmap from GlobalCache
 * when the download yields null.
 */
package com.zalnelix.phone.android.share;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalnelix.phone.android.share.model.AsyncImageListViewLoader;
import com.zalnelix.phone.android.share.model.GlobalCache;

class ShareAvatarImageCallback implements AsyncImageListViewLoader.ImageCallback {
	private final ImageView imageView;
	final ShareItemAdapter adapter;
	ShareAvatarImageCallback(ShareItemAdapter shareItemAdapter, ImageView imageView){
		adapter = shareItemAdapter;
		this.imageView = imageView;
	}
	@Override
	public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
		if(null!=imageDrawable){
			// Recycled list rows may have been retagged for another url, and this comparison drops
			// such stale results.
			if (imageUrl!=null&&imageUrl.equals(imageView.getTag().toString())){
				imageView.setImageBitmap(imageDrawable);
			}
		}else{//图片下载失败
			imageView.setImageBitmap(GlobalCache.getInstance().getLoadFailBitmap());
		}
	}
}
