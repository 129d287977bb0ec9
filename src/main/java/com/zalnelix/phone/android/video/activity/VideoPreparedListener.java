/*
 * Starts playback once the media player is prepared, first swapping the loading overlay for the
 * video layout.
 */
package com.zalnelix.phone.android.video.activity;

import android.media.MediaPlayer;
import android.view.View;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {

	final VideoViewActivity activity;
	
	VideoPreparedListener(VideoViewActivity videoviewactivity)
	{
	    super();
	    activity = videoviewactivity;
	}
	
	public void onPrepared(MediaPlayer mediaplayer)
	{
		activity.loadingLayout.setVisibility(View.GONE);
		activity.contentLayout.setVisibility(View.VISIBLE);
	    activity.videoView.start();
	}
	
}
