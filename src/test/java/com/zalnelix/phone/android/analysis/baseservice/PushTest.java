/*
 * Exercises the push poller. ServiceManager asks the app to start BaseNotificationService, and the
 * tests build that service from the intent the app queued. They check notifications, the
 * per-message counters in the backend's push table, and the settings that switch push, sound and
 * vibration. startedService is the shared step: it waits for a start request, removes it from the
 * queue and checks that it resolves to BaseNotificationService. One test reorders the backend's
 * route list so that its own handler answers polls before the default one.
 */
package com.zalnelix.phone.android.analysis.baseservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.widget.TextView;

import com.zalnelix.phone.android.analysis.AnalysisTestCase;
import com.zalnelix.phone.android.analysis.common.NotificationDetailsActivity;
import com.zalnelix.phone.android.analysis.common.NotificationSettingsActivity;
import com.zalnelix.phone.android.analysis.service.zhongliu.ServiceManager;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.zhufu.booter.ZhongliuService;

import backend.Backend;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

public class PushTest extends AnalysisTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * getNextStartedService removes the intent from the queue, so later checks such as
     * peekNextStartedService returning null do not see this start.
     */
    private Intent startedService() {
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(BaseNotificationService.class.getName(),
                app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        return intent;
    }

    /**
     * Reads one integer column of this app's row for message id 1. get(0) throws if the row is
     * missing, which fails the test.
     */
    private int count(String field) {
        return server.where("analysis_push_messages", "app_id", appId(), "msg_id", "1").get(0).get(field).getAsInt();
    }

    @Test
    public void serviceNotifiesAndTheNotificationOpensTheMessage() {
        // As Welcome does.
        ServiceManager serviceManager = new ServiceManager(Robolectric.buildActivity(Activity.class).setup().get());
        serviceManager.setNotificationIcon(R.drawable.icon);
        serviceManager.startService();
        int received = count("recv_num");
        ServiceController<BaseNotificationService> service =
                Robolectric.buildService(BaseNotificationService.class, startedService()).create();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> shadowOf(notifications).size() == 1);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("肿瘤助手新功能上线", shadowOf(notification).getContentTitle().toString());
        assertEquals(received + 1, count("recv_num"));

        // Opens the details screen with the intent saved inside the notification's PendingIntent,
        // the same intent a tap on the notification would deliver.
        NotificationDetailsActivity details = Robolectric.buildActivity(NotificationDetailsActivity.class,
                shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        assertEquals("肿瘤助手新功能上线", ((TextView) details.findViewById(R.id.detail_title)).getText().toString());
        details.findViewById(R.id.detail_info_view_button).performClick();
        assertEquals("http://www.app.example/news/1.html", shadowOf(details).getNextStartedActivity().getDataString());
        // The view and link counters only have to become positive, not rise by an exact amount.
        waitFor(() -> count("view_num") > 0 && count("url_num") > 0);

        serviceManager.stopService();
        assertEquals(ServiceManager.SERVICE_NAME, shadowOf(app).getNextStoppedService().getAction());
        service.destroy();
    }

    @Test
    public void aMaintenancePageAnsweringThePollLeavesTheNextMessageToBeShown() {
        new ServiceManager(app).startService();
        ServiceController<BaseNotificationService> service = Robolectric.buildService(BaseNotificationService.class, startedService());
        // Put ahead of the stand-in's route: the first poll gets a maintenance page and a short wait for the next; later polls pass on (404).
        AtomicBoolean answered = new AtomicBoolean();
        // The backend keeps its handlers in an ordered private list, and server.on appends to it.
        // The new handler is therefore moved from the end to index 0 so that it is matched first.
        // The finally block removes it again so later tests see the default routes.
        List<Object> routes = ReflectionHelpers.getField(server, "routes");
        server.on("/pull/server.php", "type", "check_and_post_msg", request -> {
            // getAndSet returns false only on the first call, so exactly one poll receives the
            // HTML page.
            if (answered.getAndSet(true)) {
                return Backend.Reply.notFound();
            }
            // Shortens the service's poll interval to 100 before replying, so the next poll comes
            // in time for the wait below.
            service.get().queryPeriod = "100";
            return Backend.Reply.html("维护中", "<p>服务器维护中，请稍后再试</p>");
        });
        Object errorPage = routes.remove(routes.size() - 1);
        routes.add(0, errorPage);
        try {
            service.create();
            NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
            // Searches all notifications by title instead of counting them. The test passes only
            // once the message is shown after the HTML reply.
            waitFor(() -> shadowOf(notifications).getAllNotifications().stream()
                    .anyMatch(n -> "肿瘤助手新功能上线".equals(String.valueOf(shadowOf(n).getContentTitle()))));
        } finally {
            routes.remove(errorPage);
            service.destroy();
        }
    }

    @Test
    public void aNumericChannelIsSentWithTheRuleQuery() {
        // aapt keeps a meta-data value made of digits as an int.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putInt("UMENG_CHANNEL", 1001);
        int rules = server.requests("/pull/rule.php").size();
        new ServiceManager(app).startService();
        waitFor(() -> server.requests("/pull/rule.php").size() > rules);
        // The int 1001 put into the meta-data must reach the server as the string parameter
        // channel_name.
        assertEquals("1001", server.requests("/pull/rule.php").get(rules).param("channel_name"));
    }

    @Test
    public void bootStartsTheService() {
        // Built but not started, so only the boot broadcast below can start the service.
        new ServiceManager(app);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The news part's boot receiver starts its own poller at once: passed over here.
        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        // Only a queued start of ZhongliuService is skipped. startedService then requires the next
        // start to be the push service.
        if (ZhongliuService.class.getName().equals(shadowOf(app).peekNextStartedService().getComponent().getClassName())) {
            shadowOf(app).getNextStartedService();
        }
        startedService();
    }

    @Test
    public void settingsSwitchPushSoundAndVibrationAndPushStaysOff() {
        new ServiceManager(app);
        NotificationSettingsActivity settings = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        // Each click turns one preference off, so the stored boolean, read with a default of true,
        // must then be false. The notification key comes last, and turning it off stops the
        // service, which is checked right after the loop.
        for (String key : new String[] {"SETTINGS_SOUND_ENABLED", "SETTINGS_VIBRATE_ENABLED", "SETTINGS_NOTIFICATION_ENABLED"}) {
            settings.findPreference(key).performClick(settings.getPreferenceScreen());
            assertFalse(app.getSharedPreferences("pull_client_preferences", 0).getBoolean(key, true));
        }
        assertEquals(ServiceManager.SERVICE_NAME, shadowOf(app).getNextStoppedService().getAction());
        Preference push = settings.findPreference("SETTINGS_NOTIFICATION_ENABLED");
        assertEquals(app.getString(R.string.Pull_Notifications_Disabled), push.getTitle().toString());

        // Switched off, the service is not started at the following launches.
        for (int launch = 0; launch < 2; launch++) {
            // Each launch still requests the rules, which gives a point to wait on. The settle
            // then leaves time for a service start that must not happen.
            int rules = server.requests("/pull/rule.php").size();
            new ServiceManager(app).startService();
            waitFor(() -> server.requests("/pull/rule.php").size() > rules);
            settle(200);
            assertNull(shadowOf(app).peekNextStartedService());
        }
    }
}
