/*
 * Tests the analytics uploads against the base case's server, whose tables grow by one JSON row
 * per stored upload. One test records an activity's onResume and onPause, sends them through
 * StartupHook and checks that they are then cleared locally. Another sends one event through
 * EventHook. The third sends an event with no network, sees it queued in CollectedInfoUtil instead
 * of posted, and then sees it go out with the next startup upload.
 */
package com.zalnelix.phone.android.analysis.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.analysis.AnalysisTestCase;
import com.zalnelix.phone.android.analysis.utils.CollectedInfoUtil;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class StatisticsTest extends AnalysisTestCase {

    /**
     * before is the row count taken just before the action, so only a row added by that action
     * ends the wait. Reading the last element relies on new rows being appended at the end.
     */
    private JsonObject lastRow(String table, int before) {
        waitFor(() -> server.table(table).size() > before);
        return server.table(table).get(server.table(table).size() - 1);
    }

    @Test
    public void startupHookUploadsTrackedActivities() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SendFeedback> screen = Robolectric.buildActivity(SendFeedback.class).setup();
        screen.pause();
        // setup resumes the activity and pause pauses it, which gives exactly two tracked entries.
        waitFor(() -> new PullServerDb(app).getActivityTrackList().size() == 2);

        // Counted before SendMsg, so lastRow returns this upload's row and not an earlier one.
        int before = server.table("analysis_collected").size();
        StartupHook.getInstance(app).SendMsg();
        String sent = lastRow("analysis_collected", before).toString();
        assertTrue(sent, sent.contains("SendFeedback\",\"status\":\"onResume\""));
        assertTrue(sent, sent.contains("SendFeedback\",\"status\":\"onPause\""));
        // Once the server has them, the tracks are not sent again.
        waitFor(() -> new PullServerDb(app).getActivityTrackList().isEmpty());
    }

    @Test
    public void eventHookSendsEvent() {
        int before = server.table("analysis_events").size();
        EventHook.getInstance(RuntimeEnvironment.getApplication()).sendEventMsg("意见反馈", "u42", "rash");
        String event = lastRow("analysis_events", before).toString();
        // String.matches needs the whole text to match, hence the leading and trailing .*. The
        // pattern also fixes the key order: app_id, then event, user_id and value next to each
        // other.
        assertTrue(event, event.matches(".*\"app_id\":\"" + appId() + "\".*\"event\":\"意见反馈\",\"user_id\":\"u42\",\"value\":\"rash\".*"));
    }

    @Test
    public void eventSentOfflineWaitsForTheNextStart() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network info the hook takes the device to be offline. The original info
        // is kept so it can be restored below.
        shadowOf(network).setActiveNetworkInfo(null);
        int events = server.table("analysis_events").size();
        EventHook.getInstance(app).sendEventMsg("搜索", "", "offline-keyword");
        waitFor(() -> CollectedInfoUtil.getInstance(app).getCollectedInfo(null).contains("offline-keyword"));
        // An unchanged events table shows the offline event was queued and not posted.
        assertEquals(events, server.table("analysis_events").size());

        shadowOf(network).setActiveNetworkInfo(online);
        int before = server.table("analysis_collected").size();
        StartupHook.getInstance(app).SendMsg();
        assertTrue(lastRow("analysis_collected", before).toString().contains("offline-keyword"));
        // The queue reads as the empty JSON array once the startup upload has taken its contents.
        waitFor(() -> CollectedInfoUtil.getInstance(app).getCollectedInfo(null).equals("[]"));
    }
}
