/*
 * Applies a loaded thumbnail to the list view whose ImageView carries the task id as its tag, and
 * sizes that view to 200x120. If no view in the list currently has that tag, or the image is null,
 * the result is dropped.
 */
package com.zalnelix.phone.android.share;

import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zalnelix.phone.android.util.AppLogger;

class ImageResultCallback
	implements ZalnelixShare.ImageLoadCallback
{
	final ZalnelixShare share;

	ImageResultCallback(ZalnelixShare shareListActivity)
	{
		share = shareListActivity;
	}

	@Override
	public void doCallback(ZalnelixShare.ImageLoadResult result)
	{
		ImageView view = (ImageView)share.mShareList.findViewWithTag(result.task.id);
		AppLogger.debug(Thread.currentThread().getName() + "doCallback=" + result.task.url + " image=" + result.image);

		if ((view != null) && (result.image != null))
		{
			view.setImageBitmap(result.image);
			// These are FrameLayout params, so the ImageView's parent is expected to be a
			// FrameLayout.
			view.setLayoutParams(new FrameLayout.LayoutParams(200, 120));
			AppLogger.debug(Thread.currentThread().getName() + "doCallback=" + result.task.url + " image=" + result.image + " setImage. width=" + result.image.getWidth() + " height=" + result.image.getHeight());
		}
	}
}
