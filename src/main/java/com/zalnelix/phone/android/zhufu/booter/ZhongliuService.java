/*
 * Polls the server in the background for new fans, mentions, comment mentions, private messages
 * and comments of the logged-in user, and posts one status-bar notification per kind. Each start
 * creates a fresh HandlerThread whose handler runs NotifyCheckTask a minute later. The task calls
 * check() and then re-posts itself after CHECK_INTERVAL, which check() may change from the
 * server's reply. check() hands each JSON sub-object to showNotify(), which applies the per-kind
 * preference and builds the text and the activity to open. Destroying the service cancels the
 * pending task and quits the looper.
 */
package com.zalnelix.phone.android.zhufu.booter;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.ShareCommentsActivity;
import com.zalnelix.phone.android.util.AppLogger;
import com.zalnelix.phone.android.util.HttpUtils2;
import com.zalnelix.phone.android.util.PrefUtils;
import com.zalnelix.phone.android.util.StringUtils;
import com.zalnelix.phone.android.zhufu.MyCommentsActivity;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.UserListActivity;
import com.zalnelix.phone.android.zhufu.UserPmsActivity;

import org.json.JSONObject;

public class ZhongliuService extends Service {
	private static final String TAG = "AppNotifyService";
    
    private static final String URL = "http://phone.service.example/share.php?mod=notify";
    
    /**
     * Delay before the first check after each start: 1 * 60 * 1000 = 60000 ms.
     */
    private static final int CHECK_DELAY = 1 * 60 * 1000;
    /**
     * Layout resource ids reused as notification ids; nfm.notify() with the same id replaces the
     * previous notification of that kind instead of adding another.
     */
    public static final int NOTIFICATION_FANS = R.layout.userlist;
    public static final int NOTIFICATION_COMMENTS = R.layout.mycomments;
	public static final int NOTIFICATION_ATS = R.layout.share_main;
	public static final int NOTIFICATION_CATS = R.layout.share_comment_list;
    public static final int NOTIFICATION_PMS = R.layout.mypms;
	
    /**
     * Milliseconds between checks, read by NotifyCheckTask on each re-post; check() overwrites it
     * with the server's delay, or resets it to 300000 on a parse error.
     */
    int CHECK_INTERVAL = 5 * 60 * 1000;
    
    private NotificationManager nfm = null;
    
    Handler mHandler = null;
    private HandlerThread mThread = null;
    /**
     * One shared task instance, so removeCallbacks() in onStart and onDestroy can find and cancel
     * it.
     */
    private Runnable notifyChecker = new NotifyCheckTask(this);

	/**
	 * 通知检查
	 */
	final void check() {
		Log.d(TAG, "AppNotifyService.check() invoked.");
		// The whole check is skipped only when every notification kind is turned off.
		if(!PrefUtils.getBoolean(this, "pref_notification_fan_enabled", true)
				&& !PrefUtils.getBoolean(this, "pref_notification_cmt_enabled", true)
				&& !PrefUtils.getBoolean(this, "pref_notification_at_enabled", true)
				&& !PrefUtils.getBoolean(this, "pref_notification_cat_enabled", true)
				&& !PrefUtils.getBoolean(this, "pref_notification_pm_enabled", true)) {
			return;
		}
		
		// With no logged-in user id nothing is fetched and CHECK_INTERVAL stays unchanged.
		String uid = PrefUtils.getString(this, "login_userid", "");
		if(StringUtils.isValid(uid, true)) {
			String s = HttpUtils2.get(URL + "&uid=" + uid);
			if(StringUtils.isValid(s, true)) {
				// A reply of "-1" is ignored and keeps the current interval.
				if("-1".equals(s.trim())) {
					
				} else {
					try {
						JSONObject json = new JSONObject(s);
						
						// Server-chosen interval, used directly as milliseconds by postDelayed; an
						// absent or non-numeric value gives 300000 (five minutes).
						CHECK_INTERVAL = json.optInt("delay", 5 * 60 * 1000);
						
						// getJSONObject throws when a key is missing, so all later kinds are
						// skipped: without notify_cats, neither private messages nor comments are
						// shown, and the catch resets the interval.
						JSONObject notify = json.getJSONObject("notify_fans");
						showNotify(NOTIFICATION_FANS, notify);
						
						notify = json.getJSONObject("notify_ats");
						showNotify(NOTIFICATION_ATS, notify);
						
						notify = json.getJSONObject("notify_cats");
						showNotify(NOTIFICATION_CATS, notify);
						
						notify = json.getJSONObject("notify_pms");
						showNotify(NOTIFICATION_PMS, notify);
					
						notify = json.getJSONObject("notify_cmts");
						showNotify(NOTIFICATION_COMMENTS, notify);
					} catch (Exception e) {						
						Log.e(TAG, "解析提醒json数据出错", e);
						CHECK_INTERVAL = 5 * 60 * 1000;
					}
				}
			}
		}
	}

    /**
     * 显示提醒
     * @param kind
     * @param notify
     */
	private void showNotify(final int kind, JSONObject notify) {
		String uid = PrefUtils.getString(this, "login_userid", "");
		String name = StringUtils.clean(notify.optString("username", ""));
		// A total of "0", which is also the default when the key is missing, means no new items
		// and posts nothing; any other text is shown as given.
		String total = StringUtils.clean(notify.optString("total", "0"));
		if(!"0".equals(total)) {
			Intent intent = null;
			boolean isEnabled = true;
			String title = null;
			String content = null;
			if(kind == NOTIFICATION_FANS) {
				isEnabled = PrefUtils.getBoolean(this, "pref_notification_fan_enabled", true);
				if(isEnabled) {
					title = getString(R.string.notify_new_fans);
					// The wording depends on the count: total "1" gives "<name>关注了您", while total
					// "3" with name "a" gives "a等3人关注了您". The other kinds follow the same pattern.
					if("1".equals(total)) {
						content = name + "关注了您";
					} else {
						content = name + "等" + total + "人关注了您";
					}
					intent = new Intent(this, UserListActivity.class);
					intent.putExtra("tuid", uid);
				}
			} else if(kind == NOTIFICATION_COMMENTS){
				isEnabled = PrefUtils.getBoolean(this, "pref_notification_cmt_enabled", true);
				if(isEnabled) {
					title = getString(R.string.notify_new_comment);
					String comment = "1".equals(total) ? name + "评论了您的分享" : name + "等" + total + "人评论了您的分享";
					content = comment;
					intent = new Intent(this, MyCommentsActivity.class);
				}
			} else if(kind == NOTIFICATION_ATS) {
				isEnabled = PrefUtils.getBoolean(this, "pref_notification_at_enabled", true);
				if(isEnabled) {
					title = getString(R.string.notify_new_at);
					String comment = "1".equals(total) ? name + "在分享中提到了您" : name + "等" + total + "人在分享中提到了您";
					content = comment;
					intent = new Intent(this, ZalnelixShare.class);
					intent.putExtra("type", 5);
				}
			} else if(kind == NOTIFICATION_CATS) {
				isEnabled = PrefUtils.getBoolean(this, "pref_notification_cat_enabled", true);
				if(isEnabled) {
					title = getString(R.string.notify_new_cat);
					String comment = "1".equals(total) ? name + "在评论中提到了您" : name + "等" + total + "人在评论中提到了您";
					content = comment;
					intent = new Intent(this, ShareCommentsActivity.class);
					intent.putExtra("type", 2);
				}
			} else if(kind == NOTIFICATION_PMS) {
				isEnabled = PrefUtils.getBoolean(this, "pref_notification_pm_enabled", true);
				if(isEnabled) {
					title = getString(R.string.notify_new_pm);
					if("1".equals(total)) {
						content = name + "给您发送了私信";
					} else {
						content = name + "等" + total + "人给您发送了私信";
					}
					intent = new Intent(this, UserPmsActivity.class);
				}
			}
			
			// For a kind whose preference is off nothing is posted, and any earlier notification
			// with that id stays.
			if(isEnabled) {
				intent.putExtra("notify", true);
				Notification nt = new Notification(R.drawable.icon, title, System.currentTimeMillis());
				// FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent,
				// so a tap carries the latest extras.
				PendingIntent contentIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
				nt.setLatestEventInfo(this, title, content, contentIntent);
				
				// Sound is the only default added; vibration and lights are not requested.
				if(PrefUtils.getBoolean(this, "pref_notification_sound_enabled", true)) {
					nt.defaults = Notification.DEFAULT_SOUND;
				}
				
				// Only comment-mention notifications are dismissed when tapped; the others stay
				// until cleared.
				if(NOTIFICATION_CATS == kind) {
					nt.flags = Notification.FLAG_AUTO_CANCEL;
				}
				
				nfm.notify(kind, nt);
			}
		}
	}

	@Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppLogger.log("AppNotifyService create." + this);
        
        nfm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }
    

    /* (non-Javadoc)
     * @see android.app.Service#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        AppLogger.log("AppNotifyService onDestroy.");
        
        if(mHandler != null) {
            // Cancels the pending check, then quits the worker thread's looper, which ends the
            // HandlerThread.
            mHandler.removeCallbacks(notifyChecker);
            Looper looper = mHandler.getLooper();
            if(looper != null) {
                looper.quit();
            }
        }
    }

    /* (non-Javadoc)
     * @see android.app.Service#onStart(android.content.Intent, int)
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        AppLogger.log("AppNotifyService start." + this);
        
        // A repeated start, such as another boot broadcast, first tears down the previous thread
        // and its pending check, so only one polling loop runs.
        if(mHandler != null) {
            mHandler.removeCallbacks(notifyChecker);
            Looper looper = mHandler.getLooper();
            if(looper != null) {
                looper.quit();
            }
        }
        
        // check() runs on this thread, which keeps its network call off the main thread.
        mThread = new HandlerThread(TAG);
        mThread.start();
        
        mHandler = new Handler(mThread.getLooper());
        mHandler.postDelayed(notifyChecker, CHECK_DELAY);
    }
}
