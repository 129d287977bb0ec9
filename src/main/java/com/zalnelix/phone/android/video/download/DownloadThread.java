/*
 * Downloads one byte range of a video over HTTP into a local file, resuming from the saved
 * completed size and storing the new size through VideoManager.updateField after every chunk. A
 * Timer runs ProgressTimerTask, which reads this thread's progress, status and handlers once a
 * second. Setting status to 104 or 105 from another thread stops or deletes the download, and the
 * read loop checks it before each write. The record's is_completed ends as 202 when the stream is
 * exhausted and 201 otherwise.
 */
package com.zalnelix.phone.android.video.download;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.zalnelix.phone.android.video.model.DownloadResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Timer;
import com.zalnelix.phone.android.tumor.R;

public class DownloadThread extends Thread {

	String url;
	String filePath;
	int startPos;
	int endPos;
	int completedSize;
	private Timer timer;
	private Context context;
	private VideoManager manager;
	
	int pending = 0;
	public float progress = (float)0.0;
	// 104: stopped, 105: deleted
	int status = 0;
	/**
	 * Record whose data map supplies the id for every updateField call; only the second
	 * constructor replaces this default instance.
	 */
	DownloadResult info = new DownloadResult();
	Handler progressHandler = null;
	Handler statusHandler = null;

	public DownloadThread(Handler handler, Context context, int startPos,
			int endPos, int startSize, String url, String fileName) {
		this.endPos = endPos;
		this.startPos = startPos;
		this.url = url;
		this.filePath = fileName;
		this.completedSize = startSize;
		this.context = context;
		manager = VideoManager.getInstance(context);
	}

	public DownloadThread(Context context, DownloadResult result) {
		info=result;
		this.context = context;
		manager = VideoManager.getInstance(context);
		this.loadInfo(result);
	}

	/**
	 * The record keeps its numbers as text, so they are parsed here; a missing or non-numeric
	 * value makes Integer.parseInt throw NumberFormatException out of the constructor.
	 */
	private void loadInfo(DownloadResult res) {
		endPos=Integer.parseInt((String)res.data.get("end_pos"));
		startPos=Integer.parseInt((String)res.data.get("start_pos"));
		url=(String)res.data.get("video_url");
		filePath=(String)res.data.get("address");
		completedSize=Integer.parseInt((String)res.data.get("complete_size"));
	}

	public DownloadResult getInfo() {
		return info;
	}
	
	public void setStatus(int status) {
		this.status = status;
	}

	public void setProgressHandler(Handler handler) {
		this.progressHandler = handler;
	}

	public void setStatusHandler(Handler handler) {
		this.statusHandler = handler;
	}

	public void run() {
		URL videoUrl;

		HttpURLConnection connection = null;
		InputStream inputStream = null;
		RandomAccessFile file = null;
		try {
			timer = new Timer();
			timer.schedule(new ProgressTimerTask(this), 50, 1000);
			videoUrl = new URL(url);
			connection = (HttpURLConnection) videoUrl.openConnection();
			connection.setConnectTimeout(5000);
			connection.setRequestMethod("GET");
			// Resumes where the last run stopped: with startPos 0, completedSize 4096 and endPos
			// 10000 the header asks for bytes=4096-10000, and the seek below puts the new bytes
			// right after those already written.
			connection.setRequestProperty("Range", "bytes="
					+ (startPos + completedSize) + "-" + endPos);

			// Mode rwd writes content synchronously to storage on each write, so the bytes are on
			// storage before complete_size is updated for them.
			file = new RandomAccessFile(this.filePath, "rwd");
			file.seek(startPos + completedSize);
			inputStream = connection.getInputStream();

			byte[] b = new byte[4096];
			int hasread = 0;

			// get file content
			while ((hasread = inputStream.read(b)) != -1) {
				// Checked before writing, so a chunk already read when a stop or delete arrives is
				// discarded, and hasread stays positive, which leads to the 201 branch.
				if (this.status == 104
						|| this.status == 105){
					
					break;
				}
				file.write(b, 0, hasread);
				completedSize += hasread;
				manager.updateField((String) info.data.get("id"),
						"complete_size", String.valueOf(completedSize));
				// Example: completedSize 1234567 and endPos 5000000 give 0.2469134; times 10000
				// this rounds to 2469, and divided by 100 it gives 24.69.
				progress = Math.round((double) completedSize / endPos * 100.0 * 100.0) / 100.0F;
			}
			
			// Only an exhausted stream leaves hasread at -1; on this path the timer is not
			// cancelled here, and its task ends itself once progress reaches 100.
			if (hasread == -1) {
				// whole file received
				if (progressHandler != null) {
					Message msg = Message.obtain();
					msg.what = 2;
					msg.obj = progress;
					progressHandler.sendMessage(msg);
				}
				
				manager.updateField((String) info.data.get("id"),
						"is_completed", "202");
				
				playSound();
			} else {
				// stopped or deleted before the end
				manager.updateField((String) info.data.get("id"),
						"is_completed", "201");
			}

		}  catch (MalformedURLException e) {
			
			
			manager.updateField((String) info.data.get("id"),
					"is_completed", "201");
			
			if (progressHandler != null) {
				Message msg = Message.obtain();
				msg.what = 3;
				msg.obj = progress;
				progressHandler.sendMessage(msg);
			}
			
			if (statusHandler != null) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.obj = progress;
				statusHandler.sendMessage(msg);
			}
			e.printStackTrace();
			
			timer.cancel();
			
		}catch (IOException e) {
			
			// A network or file failure marks the record 201 and reports what 3 to the progress
			// handler and what 2 to the status handler.
			manager.updateField((String) info.data.get("id"),
					"is_completed", "201");
			
			if (progressHandler != null) {
				Message msg = Message.obtain();
				msg.what = 3;
				msg.obj = progress;
				progressHandler.sendMessage(msg);
			}
			
			if (statusHandler != null) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.obj = progress;
				statusHandler.sendMessage(msg);
			}
			
			timer.cancel();
			
			e.printStackTrace();
			
		}finally {
			
			try {
				if (inputStream != null) {
					inputStream.close();
				}
				if (file != null) {
					file.close();
				}
				if (connection != null) {
					connection.disconnect();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
			
		}
		
	}

	/**
	 * Plays the raw download_complete sound on the ring stream; the completion listener releases
	 * the player created for this call.
	 */
	private void playSound() throws IOException {
		MediaPlayer mediaPlayer = new MediaPlayer();
		// raw sound resource played when a download finishes
		AssetFileDescriptor fd = context.getApplicationContext().getResources().openRawResourceFd(R.raw.download_complete);
		mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
		mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
		fd.close();
		mediaPlayer.prepare();
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.pause();
		}
		mediaPlayer.seekTo(0);
		mediaPlayer.setVolume(100, 100);
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mp.release();
			}
		});
		mediaPlayer.start();
	}

}
