/*
 * Checks the notification poller end to end. A boot broadcast starts it, and a direct call to
 * check posts a notification for each kind that has news for the logged-in user. Opening a
 * notification's screen removes that notification. The second test turns fan notifications off in
 * the prefs and shows that the comment notification still comes. Each test builds the service
 * itself with Robolectric and destroys it at the end.
 */
package com.zalnelix.phone.android.zhufu.booter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.zhufu.MyCommentsActivity;
import com.zalnelix.phone.android.zhufu.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Boot starts the poller; it posts one notification per kind with news; a tap opens its screen. */
public class ZhongliuServiceTest extends BackendTestCase {

    @Test
    public void bootStartsThePollerWhoseNotificationsOpenTheirScreens() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_userid", "1001").putString("login_username", "liming").commit();
        // Robolectric records started services instead of running them, so the service is looked
        // for in that record.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The analysis part's boot receiver may start its own service first, from its own thread.
        Intent[] started = new Intent[1];
        // Each poll drains every queued start and keeps the poller's; a one-slot array lets the
        // lambda set it.
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && ZhongliuService.class.getName().equals(next.getComponent().getClassName())) {
                    started[0] = next;
                }
            }
            return started[0] != null;
        });
        // Built with the intent the boot receiver sent, then started once with flags 0 and start
        // id 1.
        ZhongliuService service = Robolectric.buildService(ZhongliuService.class, started[0]).create().startCommand(0, 1).get();

        // What its check task runs: liming was named in a comment, and someone commented on his share.
        service.check();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification comments = shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_COMMENTS);
        assertNotNull(comments);
        assertEquals(app.getString(R.string.notify_new_comment), comments.tickerText.toString());
        assertNotNull(shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_CATS));
        // Liming has no new private messages or fans, so those notification ids stay empty.
        assertNull(shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_PMS));
        assertNull(shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_FANS));

        // The saved intent is the one a tap would start.
        Intent tap = shadowOf(comments.contentIntent).getSavedIntent();
        assertEquals(MyCommentsActivity.class.getName(), tap.getComponent().getClassName());
        Robolectric.buildActivity(MyCommentsActivity.class, tap).setup();
        // Setting up the comments screen cancels its notification.
        assertNull(shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_COMMENTS));
        service.onDestroy();
    }

    @Test
    public void theOtherKindsStillComeWithFansTurnedOff() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("login_userid", "1002").putString("login_username", "wangyisheng")
                .putBoolean("pref_notification_fan_enabled", false).commit();
        // Built without an intent, since only what check posts matters here.
        ZhongliuService service = Robolectric.buildService(ZhongliuService.class).create().startCommand(0, 1).get();
        service.check();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(ZhongliuService.NOTIFICATION_COMMENTS));
        service.onDestroy();
    }
}
