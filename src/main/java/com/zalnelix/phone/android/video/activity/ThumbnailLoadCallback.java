/*
 * Shows the loaded large thumbnail in the detail screen, or the placeholder when no bitmap came
 * back.
 */
package com.zalnelix.phone.android.video.activity;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.adapters.BitmapCallback;

class ThumbnailLoadCallback implements BitmapCallback {

	final VideoOnlineDetailActivity activity;
	
	ThumbnailLoadCallback(VideoOnlineDetailActivity activity0)
	{
	    super();
	    activity = activity0;
	}
	
	public void onBitmapLoaded(Bitmap bitmap, String s)
	{
	    if(bitmap != null)
	    {
	        // Applied only when the URL still matches the tag fillViews set, so a stale load can't
	        // replace the current image; the tag must be set first.
	        if(s != null && s.equals(activity.thumbView.getTag().toString()))
	            activity.thumbView.setImageBitmap(bitmap);
	    } else
	    {
	        activity.thumbView.setImageResource(R.drawable.placeholder);
	    }
	}
	
}
