/*
 * Creates a fresh MediaPlayer for the conversation's recorded audio file and plays it. The player
 * is released when playback completes or when loading the file fails.
 */
package com.zalnelix.phone.android.zhufu;

import android.media.MediaPlayer;

import java.io.IOException;

/**
 * Plays the voice note just recorded (off the UI thread).
 */
class ClickRunnable implements Runnable {

	final ThreadLaunchClickListener listener;

	ClickRunnable(ThreadLaunchClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		MediaPlayer player = new MediaPlayer();
		try {
			player.setDataSource(listener.owner.conversation.audioFile.getAbsolutePath());
			// prepare is synchronous, so it blocks the thread running this runnable until the file
			// is loaded.
			player.prepare();
			// Nothing else keeps a reference to the player, so it has to release itself once
			// playback ends.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
				}
			});
			player.start();
		} catch (IOException e) {
			// Releasing here frees the player when the file is missing or unreadable.
			player.release();
		}
	}
}
