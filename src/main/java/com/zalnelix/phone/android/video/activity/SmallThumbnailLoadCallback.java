/*
 * Shows a loaded small thumbnail in the detail screen, or the placeholder when loading returned no
 * bitmap.
 */
package com.zalnelix.phone.android.video.activity;

import android.graphics.Bitmap;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.adapters.BitmapCallback;

class SmallThumbnailLoadCallback implements BitmapCallback {

	final VideoOnlineDetailActivity activity;
	
	SmallThumbnailLoadCallback(VideoOnlineDetailActivity activity0)
	{
	    super();
	    activity = activity0;
	}
	
	public void onBitmapLoaded(Bitmap bitmap, String s)
	{
	    if(bitmap != null)
	    {
	        // The URL must match the view's tag, which fillViews sets before loading, so a late
	        // result for another URL is dropped.
	        if(s != null && s.equals(activity.smallThumbView.getTag().toString()))
	            activity.smallThumbView.setImageBitmap(bitmap);
	    } else
	    {
	        activity.smallThumbView.setImageResource(R.drawable.placeholder);
	    }
	}
	
}
