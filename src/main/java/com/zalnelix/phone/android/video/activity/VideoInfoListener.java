/*
 * Shows the player's loading overlay while the media player buffers and hides it when buffering
 * ends.
 */
package com.zalnelix.phone.android.video.activity;

import android.media.MediaPlayer;
import android.view.View;

class VideoInfoListener implements MediaPlayer.OnInfoListener {

	final VideoViewActivity activity;
	
	VideoInfoListener(VideoViewActivity videoviewactivity)
	{
	    super();
	    activity = videoviewactivity;
	}
	
	public boolean onInfo(MediaPlayer mediaplayer, int what, int extra)
	{
	    // 701: buffering started, 702: buffering ended
		if(what == 701)
	    	activity.loadingLayout.setVisibility(View.VISIBLE);
	    else if(what == 702)
	    	activity.loadingLayout.setVisibility(View.GONE);

		// Returning false reports the event as not handled; other info codes are ignored.
		return false;
	}
	
}
