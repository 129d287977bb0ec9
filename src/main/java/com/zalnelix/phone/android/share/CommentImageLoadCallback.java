/*
 * Applies a finished image load to the comment list by finding the row view whose tag equals the
 * task id.
 */
package com.zalnelix.phone.android.share;

import android.widget.ImageView;

class CommentImageLoadCallback implements ZalnelixShare.ImageLoadCallback{

	final ShareCommentsActivity activity;
	
	CommentImageLoadCallback(ShareCommentsActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void doCallback(ZalnelixShare.ImageLoadResult r) {
		ImageView imageView = (ImageView) activity.list.findViewWithTag(r.task.id);
		// A null view means no visible row carries that tag now, and a null image leaves the view
		// unchanged.
		if (imageView != null && r.image!=null) {
			imageView.setImageBitmap(r.image);
		}
	}

}
