/*
 * Reads the user's switches from the "pull_client_preferences" preferences, all on by default, and
 * builds one notification per pushed message. The message travels whole inside the intent, and a
 * random id serves both as the PendingIntent request code and as the notification id.
 */
package com.zalnelix.phone.android.analysis.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.zalnelix.phone.android.analysis.bean.PushMessage;
import com.zalnelix.phone.android.analysis.utils.GlobalUtil;
import com.zalnelix.phone.android.analysis.utils.LogUtil;

import java.util.Random;

/**
 * Posts a pushed message as a notification; tapping it opens NotificationDetailsActivity. Push,
 * sound and vibration follow the switches of NotificationSettingsActivity.
 */
public class Notifier {
	private static final String LOGTAG = LogUtil.makeLogTag(Notifier.class);

	/**
	 * Seeded with the time; one generator for every instance.
	 */
	private static final Random random = new Random(System.currentTimeMillis());

	private Context context;
	private SharedPreferences sharedPrefs;
	private NotificationManager notificationManager;

	public Notifier(Context context) {
		this.context = context;
		this.sharedPrefs = context.getSharedPreferences("pull_client_preferences", Context.MODE_PRIVATE);
		this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public boolean isNotificationEnabled() {
		// A missing key counts as enabled, so push works before the settings screen was ever
		// opened.
		return sharedPrefs.getBoolean("SETTINGS_NOTIFICATION_ENABLED", true);
	}

	private boolean isNotificationSoundEnabled() {
		return sharedPrefs.getBoolean("SETTINGS_SOUND_ENABLED", true);
	}

	private boolean isNotificationVibrateEnabled() {
		return sharedPrefs.getBoolean("SETTINGS_VIBRATE_ENABLED", true);
	}

	public void notify(PushMessage msg) {
		Log.d(LOGTAG, "notify()... msg_id=" + msg.msg_id);
		if (!isNotificationEnabled()) {
			Log.w(LOGTAG, "Notifications disabled.");
			return;
		}
		// 0 means no icon was stored; a real resource id is never 0, so it marks the default.
		int icon = sharedPrefs.getInt("NOTIFICATION_ICON", 0);
		if (icon == 0) {
			// Falls back to the app's launcher icon, looked up by name.
			icon = GlobalUtil.getInstance().getResid(context, "drawable", "ic_launcher");
		}

		Intent intent = new Intent(context, NotificationDetailsActivity.class);
		intent.putExtra("PushMessage", msg);
		// NEW_TASK is needed to start an activity from a context that may not be an activity;
		// CLEAR_TOP clears screens above an existing details screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// One request code per message, so each notification keeps its own message.
		int id = random.nextInt();
		// UPDATE_CURRENT replaces the extras of a matching pending intent, so a shared request
		// code would let a later message overwrite an earlier one's.
		PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent,
				PendingIntent.FLAG_UPDATE_CURRENT);

		// Lights always; sound and vibration only when their switches are on, e.g. sound on and
		// vibration off gives DEFAULT_LIGHTS | DEFAULT_SOUND.
		int defaults = Notification.DEFAULT_LIGHTS;
		if (isNotificationSoundEnabled()) {
			defaults |= Notification.DEFAULT_SOUND;
		}
		if (isNotificationVibrateEnabled()) {
			defaults |= Notification.DEFAULT_VIBRATE;
		}
		Notification notification = new Notification.Builder(context)
				.setSmallIcon(icon)
				.setTicker(msg.msg_title)
				.setContentTitle(msg.msg_title)
				.setContentText(msg.msg_content)
				.setWhen(System.currentTimeMillis())
				.setDefaults(defaults)
				.setAutoCancel(true)
				.setContentIntent(contentIntent)
				.build();
		// Notifying with a new id adds a notification rather than replacing the last one.
		notificationManager.notify(id, notification);
	}
}
