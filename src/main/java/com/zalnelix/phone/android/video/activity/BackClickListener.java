/*
 * Closes the video index screen when its back button is tapped, by finishing the activity it was
 * built with.
 */
package com.zalnelix.phone.android.video.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {

	final VideoIndexActivity activity;
	
	BackClickListener(VideoIndexActivity videoIndexActivity)
	{
	    super();
	    activity = videoIndexActivity;
	}
	
	public void onClick(View view)
	{
	    activity.finish();
	}
	
}
