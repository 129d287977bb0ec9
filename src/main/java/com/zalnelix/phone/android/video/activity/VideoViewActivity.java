/*
 * Plays the video at the uri intent extra in a VideoView with standard controls. The loading
 * overlay stays up until VideoPreparedListener swaps it for the content and starts playback.
 * VideoInfoListener toggles the overlay during buffering, and VideoCompletionListener closes the
 * screen at the end.
 */
package com.zalnelix.phone.android.video.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.activitys.BaseActivity;

public class VideoViewActivity extends BaseActivity {
	RelativeLayout contentLayout;
	RelativeLayout loadingLayout;
	private String uriString = null;
	VideoView videoView;
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_view);
		loadingLayout = (RelativeLayout)findViewById(R.id.video_loading_layout);
		contentLayout = (RelativeLayout)findViewById(R.id.layout);
		// The uri extra is required; Uri.parse throws on null.
		uriString = getIntent().getStringExtra("uri");
		Uri uri = Uri.parse(uriString);  
		videoView = (VideoView)findViewById(R.id.surface_view); 
		MediaController mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);   
		videoView.setVideoURI(uri);
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
        videoView.setOnCompletionListener(new VideoCompletionListener(this));
        videoView.setOnInfoListener(new VideoInfoListener(this));
		videoView.requestFocus();
	}
}
