/*
 * A background service that polls for new chat messages and stores them locally. onStart reads
 * to_uid, from_uid and appid from the intent, stops any earlier polling looper and runs
 * ConfigLoadTask. pollMessages fetches messages for the peer and app, downloads image and voice
 * attachments into the chat directory under a millisecond timestamp file name, and writes each
 * message to ChatMessageDao with is_new set to "1". It raises a notification when the app is in
 * the background or when the sender differs from fromUid. The timestamp field carries the file
 * name from each download to the save that follows it.
 */
package com.zalnelix.phone.android.plugin.chat;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;

import com.zalnelix.phone.android.plugin.chat.bean.ChatMessage;
import com.zalnelix.phone.android.plugin.chat.data.ChatMessageDao;
import com.zalnelix.phone.android.plugin.chat.data.ImageFetcher;
import com.zalnelix.phone.android.plugin.chat.data.MessageService;
import com.zalnelix.phone.android.plugin.chat.data.ResourceHelper;
import com.zalnelix.phone.android.plugin.chat.data.StreamUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class LoopMessageService extends Service {

	/**
	 * All values are in milliseconds; shortDelay and longDelay are computed once when the object
	 * is built (1000 * 5 = 5000 and 1000 * 15 = 15000), so later changes to pollInterval do not
	 * change them.
	 */
	int pollInterval = 1000;
	int timeout = 5000;
	int retryInterval = 1000;
	private int shortDelay = pollInterval * 5;
	private int longDelay = pollInterval * 15;
	private NotificationManager notificationManager = null;
	Handler handler = null;
	HandlerThread handlerThread = null;
	private String toUid = null;
	/**
	 * Supplies request codes for PendingIntents and ids for notifications, so a new notification
	 * usually gets its own entry rather than replacing the last.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	ChatMessageDao messageSender = null;
	MessageService messageStore = null;
	private String fromUid = null;
	String appId = null;
	/**
	 * Reset to System.currentTimeMillis() by each download and then used both as the attachment
	 * file name and as the key stored with the message.
	 */
	private Long timestamp = null;
	private ResourceHelper chatUtil = null;
	Runnable pollTask = new LoopRunnable(this);

	@Override
	public void onCreate() {
		super.onCreate();
		notificationManager = (NotificationManager) this
		.getSystemService(Context.NOTIFICATION_SERVICE);
		chatUtil = ResourceHelper.getInstance(this);
		messageStore = MessageService.getInstance(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing pollTask and quitting the handler's looper stop polling once the service is
		// destroyed.
		if (this.messageSender != null) {
			this.messageSender.close();
		}
		if (handler != null) {
			handler.removeCallbacks(pollTask);
			// 释放资源
			Looper looper = handler.getLooper();
			if (looper != null)
				looper.quit();
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// A null intent leaves the earlier ids and polling as they were.
		if (intent != null) {
			this.toUid = intent.getStringExtra("to_uid");
			this.fromUid = intent.getStringExtra("from_uid");
			this.appId = intent.getStringExtra("appid");

			// Earlier polling is stopped before ConfigLoadTask runs, so a second start does not
			// leave the old loop running.
			if (handler != null) {
				handler.removeCallbacks(pollTask);
				// 释放资源
				Looper looper = handler.getLooper();
				if (looper != null)
					looper.quit();

			}
			ConfigLoadTask task = new ConfigLoadTask(this);
			task.execute(new String[0]);
		}

	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * Returns null both for a null file and for a file that cannot be opened.
	 */
	private InputStream openStream(File file) {
		InputStream is = null;
		try {
			is = file != null ? new FileInputStream(file) : null;
		} catch (FileNotFoundException e) {
		}
		return is;
	}

	/**
	 * Writes the bitmap as a quality-100 JPEG to <chat dir>/<millis>.jpg, resetting timestamp
	 * first; returns false for a null bitmap or when the file cannot be created.
	 */
	private boolean saveBitmap(Bitmap result) {
		boolean flag = false;
		if (result != null) {
			this.timestamp = System.currentTimeMillis();
			File file = new File(getChatDir(), this.timestamp + ".jpg");
			FileOutputStream out = null;
			try {
				out = new FileOutputStream(file);
				// 第二个参数是得到jpg的图片质量
				result.compress(Bitmap.CompressFormat.JPEG, 100, out);
				flag = true;
			} catch (FileNotFoundException e) {
			} finally {
				StreamUtil.close(out);
			}
		}
		return flag;
	}

	private boolean isSdCardMounted() {

		// "mounted" is the value of Environment.MEDIA_MOUNTED.
		return "mounted".equals(Environment.getExternalStorageState());
	}

	final void pollMessages() {
		final ChatMessage[] messages = messageStore.fetchMessages(
				this.toUid, this.appId);
		
		// A null result from the store means there is nothing to process this round.
		if (messages != null) {
			for (int index = 0; index < messages.length; index++) {
				if ((messages[index].message_img != null)
						&& !"".equals(messages[index].message_img)) {
					handleImageMessage(messages[index]);
				} else if ((messages[index].voice != null)
						&& !"".equals(messages[index].voice)) {
					handleVoiceMessage(messages[index]);
				} else {
					handleTextMessage(messages[index]);
				}
				
				// In the background every message notifies; in the foreground only messages whose
				// sender differs from fromUid do, and none do while fromUid is null.
				if (!isAppInForeground()){
					showNotification(messages[index]);
				}else{
					if(this.fromUid != null && !this.fromUid.equals(messages[index].from_uid)){
						showNotification(messages[index]);
					}
				}
			}
		}
	}

	final boolean isAppInForeground() {
		ActivityManager am = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);//当前正在运行的任务，1代表只获取最近的一个。
		if(list.size()>0 && this.getPackageName().equals(list.get(0).topActivity.getPackageName())){//判断最近的一个是否和本应用一样的包名
			return true;
		}else{
			return false;
		}
	}

	public File getChatDir() {
		File cacheDir;
		if (isSdCardMounted()) {
			// The directory is <external storage>/<package name>/chatFile; mkdirs also succeeds
			// quietly when it already exists.
			cacheDir = new File(Environment.getExternalStorageDirectory() + "/"
					+ this.getPackageName() + "/chatFile");
			cacheDir.mkdirs();
		} else {
			cacheDir = getCacheDir();
		}
		return cacheDir;
	}

	public void handleVoiceMessage(ChatMessage message) {
		if (message != null) {
			saveVoiceFile(message);
			this.messageSender = new ChatMessageDao(this);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", message.id);
			map.put("from_uid", message.from_uid);
			map.put("to_uid", message.to_uid);
			map.put("app", AppGlobals.appName);
			map.put("time", message.time);
			map.put("from_img", message.from_img);
			map.put("to_img", message.to_img);
			map.put("is_new", "1");
			// This is the timestamp saveVoiceFile just used for <timestamp>.amr, which
			// VoicePlayClickListener later turns back into the file name.
			map.put("voice", this.timestamp + "");
			this.messageSender.saveMessage(map);
			if (this.messageSender != null) {
				this.messageSender.close();
			}
		}
	}

	public void handleImageMessage(ChatMessage message) {
		if (message != null) {
			saveImageMessage(message);
			this.messageSender = new ChatMessageDao(this);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", message.id);
			map.put("from_uid", message.from_uid);
			map.put("to_uid", message.to_uid);
			map.put("app", AppGlobals.appName);
			map.put("time", message.time);
			map.put("from_img", message.from_img);
			map.put("to_img", message.to_img);
			map.put("is_new", "1");
			// The stored key is the timestamp that saveBitmap set for <timestamp>.jpg; if the
			// fetch returned null, no file is written and the key is the earlier timestamp from
			// saveImageMessage.
			map.put("message_img", this.timestamp + "");
			map.put("img_url", message.img_url);
			this.messageSender.saveMessage(map);
			if (this.messageSender != null) {
				this.messageSender.close();
			}
		}
	}

	public void saveVoiceFile(ChatMessage message) {
		// The returned list holds the input stream at index 0 and the HttpURLConnection at index
		// 1.
		ArrayList list = ImageFetcher.openConnection(message.voice);
		InputStream inStream = (InputStream) list.get(0);
		HttpURLConnection connection = (HttpURLConnection) list.get(1);

		this.timestamp = System.currentTimeMillis();
		File file = new File(getChatDir(), this.timestamp + ".amr");

		FileOutputStream fos;
		try {
			fos = new FileOutputStream(file);
			// Copies one byte per read call until read returns -1 at end of stream.
			byte[] buffer = new byte[1];
			try {
				while (inStream.read(buffer) != -1) {
					fos.write(buffer);
				}
				inStream.close();
				fos.flush();
				fos.close();
				connection.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		// Closing again here also covers the case where the output file could not be opened and
		// the inner block never ran.
		try {
			inStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveImageMessage(ChatMessage message) {
		// saveBitmap replaces this timestamp with its own once the bitmap is non-null.
		this.timestamp = System.currentTimeMillis();
		Bitmap result = ImageFetcher.fetchBitmap(message.message_img);
		saveBitmap(result);
	}

	public void handleTextMessage(ChatMessage message) {
		if (message != null) {
			this.messageSender = new ChatMessageDao(this);
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("id", message.id);
			map.put("from_uid", message.from_uid);
			map.put("to_uid", message.to_uid);
			map.put("app", AppGlobals.appName);
			map.put("message", message.message);
			map.put("time", message.time);
			map.put("from_img", message.from_img);
			map.put("to_img", message.to_img);
			map.put("is_new", "1");
			this.messageSender.saveMessage(map);
			if (this.messageSender != null) {
				this.messageSender.close();
			}
		}

	}

	public void showNotification(ChatMessage message) {
		Notification notification = new Notification();
		// Both uids are parsed as ints, held in ledARGB and iconLevel, and written back into the
		// intent as strings; a non-numeric uid throws NumberFormatException.
		notification.ledARGB = Integer.parseInt(message.from_uid);
		notification.iconLevel = Integer.parseInt(toUid);
		notification.icon = chatUtil.getResourceId("drawable", "icon");
		notification.defaults = Notification.DEFAULT_LIGHTS;
		notification.defaults |= Notification.DEFAULT_SOUND;
		notification.defaults |= Notification.DEFAULT_VIBRATE; //震动

		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.when = System.currentTimeMillis();
		notification.tickerText = message.from_name + " 发来一条新消息";

		Intent intent = new Intent(this, ChatList.class);
		intent.putExtra("from_uid", Integer.toString(notification.ledARGB));
		intent.putExtra("to_uid", Integer.toString(notification.iconLevel));
		// Each setFlags call replaces the flags set before it, so after these five calls the
		// intent carries only FLAG_ACTIVITY_CLEAR_TOP.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //如果栈顶正是该Activity,则重用栈顶Activity
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP); //在一个Activity启动本实例时，会将它之上的所以Activity退出
		// A random request code combined with FLAG_UPDATE_CURRENT gives each notification its own
		// PendingIntent with its own uid extras.
		PendingIntent contentIntent = PendingIntent.getActivity(this, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.setLatestEventInfo(this, message.from_name + " 发来一条新消息", "点击查看",
                contentIntent);
		notificationManager.notify(random.nextInt(), notification);
	}
}
