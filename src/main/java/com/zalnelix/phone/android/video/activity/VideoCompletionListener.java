/*
 * Closes the player screen when playback reaches the end of the video.
 */
package com.zalnelix.phone.android.video.activity;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoViewActivity activity;
	
	VideoCompletionListener(VideoViewActivity videoviewactivity)
	{
	    super();
	    activity = videoviewactivity;
	}
	
	public void onCompletion(MediaPlayer mediaplayer)
	{
	    activity.finish();
	}
	
}
