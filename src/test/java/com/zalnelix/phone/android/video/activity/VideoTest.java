/*
 * Drives the video module's screens under Robolectric against the test server. It covers the
 * online tab's paged list and the detail screen's download with notification, pause, resume and
 * delete. It also covers the downloaded tab and its player, resuming from a stored byte count, and
 * the guards in VideoManager.createDownload. setUp turns a platform flag off and gives the
 * completion sound a media length before any activity starts. VideoEndpoints.fileGate is a static
 * latch: one test sets it to hold a download at 0% until it counts down, and setUp nulls it so no
 * test inherits a gate. The helpers read list rows, notification text, stored download records and
 * the last Range header the server received.
 */
package com.zalnelix.phone.android.video.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.sdksandbox.flags.FakeFeatureFlagsImpl;
import com.android.sdksandbox.flags.Flags;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.utils.TumorApiClient;
import com.zalnelix.phone.android.video.download.DownloadThread;
import com.zalnelix.phone.android.video.download.VideoManager;
import com.zalnelix.phone.android.video.model.DownloadResult;

import backend.Backend;
import backend.VideoEndpoints;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

public class VideoTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Robolectric's package manager can't answer the SDK-sandbox check that ActivityThread makes
        // for activities started through LocalActivityManager (the tabs' child activities) while
        // this flag is on; devices without the SDK sandbox skip it the same way.
        FakeFeatureFlagsImpl flags = new FakeFeatureFlagsImpl(ReflectionHelpers.getStaticField(Flags.class, "FEATURE_FLAGS"));
        flags.setFlag(Flags.FLAG_SANDBOX_ACTIVITY_SDK_BASED_CONTEXT, false);
        // The fake copies the current flag values, so only the sandbox flag changes; putting it
        // back into the static field is what the platform code reads.
        ReflectionHelpers.setStaticField(Flags.class, "FEATURE_FLAGS", flags);
        // Downloads are written under external storage, so it is reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the sound DownloadThread plays when a download completes
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        VideoEndpoints.fileGate = null;
    }

    /** As Home's video item starts it. */
    private VideoIndexActivity startIndex() {
        // setup() runs create, start and resume, so the tab host and its child activities exist
        // before a tab is read.
        return Robolectric.buildActivity(VideoIndexActivity.class, new Intent(app, VideoIndexActivity.class)).setup().get();
    }

    private VideoOnlineActivity onlineTab(VideoIndexActivity index) {
        // The tag "onlie" is used as it stands; it is the tag the index registers for the online
        // tab.
        VideoOnlineActivity online = (VideoOnlineActivity) index.getLocalActivityManager().getActivity("onlie");
        // The first page holds 10 rows. settle then gives the list time to lay them out before
        // child views are read.
        waitFor(() -> online.items.size() >= 10);
        settle(50);
        return online;
    }

    /** Opens the detail screen of an online row by clicking it. */
    private VideoOnlineDetailActivity openOnlineDetail(int position) {
        ListView list = onlineTab(startIndex()).findViewById(R.id.default_listview);
        // The click goes through a laid-out child view, so position must be among the rows
        // currently shown.
        list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
        // The detail screen is started through the application context, so its intent is taken
        // from the application's shadow and not the activity's.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(VideoOnlineDetailActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private String notificationText(VideoOnlineDetailActivity detail) {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(detail.notificationId);
        // The notification's RemoteViews is inflated into a throwaway FrameLayout so that its text
        // view can be read like any other view.
        return text(notification.contentView.apply(app, new FrameLayout(app)), R.id.content_view_text1);
    }

    private HashMap record(String id) {
        // The tests expect null here once a download has been deleted or was refused.
        return VideoManager.getInstance(app).getVideo(id);
    }

    private File videoFile(String name) {
        // This is the path a download writes to: the package folder, then Video, then the video
        // name plus .mp4.
        return new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/Video/" + name + ".mp4");
    }

    private String lastRange() {
        List<Backend.Request> files = server.requests();
        // Walks from the newest request backwards, so the latest ranged request to /video/file/
        // wins; null means none carried a Range header.
        for (int i = files.size() - 1; i >= 0; i--) {
            if (files.get(i).path.startsWith("/video/file/") && files.get(i).header("Range") != null) {
                return files.get(i).header("Range");
            }
        }
        return null;
    }

    private static void runToEnd(DownloadThread thread) {
        thread.start();
        try {
            // The timeout keeps a stuck download from hanging the run; the assertions that follow
            // then fail instead.
            thread.join(10000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Downloads an online row the way the detail screen does, without the screen. */
    private DownloadResult download(HashMap row) {
        // createDownload makes the stored record, and the thread then fetches the file with no
        // activity involved, as the detail screen's download would.
        DownloadResult result = VideoManager.getInstance(app).createDownload(row);
        runToEnd(new DownloadThread(app, result));
        return result;
    }

    @Test
    public void onlineTabListsTenVideosAndLoadsMoreAtTheEnd() {
        VideoOnlineActivity online = onlineTab(startIndex());
        ListView list = online.findViewById(R.id.default_listview);
        assertEquals(10, list.getCount());
        assertEquals("肺癌的早期筛查", text(list.getChildAt(0), R.id.title));
        assertEquals("王建国", text(list.getChildAt(0), R.id.author));
        assertEquals(View.GONE, online.loadingLayout.getVisibility());

        // Scrolling to the last row is what asks for the next page.
        list.smoothScrollToPosition(9);
        // Advancing the main looper by 3 s lets the smooth scroll finish and its end-of-list
        // callback fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(() -> online.items.size() == 13);
        List<Backend.Request> pages = server.requests("/tumor.php");
        // The second page asks for start=10 and rows=10; the server has 3 more, so the list grows
        // from 10 to 13.
        assertEquals("10", pages.get(pages.size() - 1).param("start"));
        assertEquals("10", pages.get(pages.size() - 1).param("rows"));
    }

    @Test
    public void detailDownloadsWithProgressNotificationPausesResumesAndDeletes() throws Exception {
        VideoOnlineDetailActivity detail = openOnlineDetail(0);
        assertEquals("第1讲 肺癌筛查", text(detail.getWindow().getDecorView(), R.id.video_name));

        // The gate is set before the click, so the first file request is held and the notification
        // stays at 0.0%.
        VideoEndpoints.fileGate = new CountDownLatch(1);
        detail.statusIcon.performClick();
        waitFor(() -> "203".equals(detail.downloadState));
        waitFor(() -> notificationText(detail).equals("肺癌的早期筛查 0.0%"));

        // The running task is kept so that it can be joined after the gate opens; pausing does not
        // wait for it.
        DownloadThread paused = detail.downloadTask;
        detail.statusIcon.performClick();
        // The pause changes both the screen state and the stored record to "201" synchronously, so
        // no wait is needed.
        assertEquals("201", detail.downloadState);
        assertEquals("201", record("101").get("is_completed"));
        waitFor(() -> notificationText(detail).equals("肺癌的早期筛查暂停"));
        // Opening the gate lets the held request return. Nulling it before the resume lets the
        // next request through, and the join makes sure the paused thread has ended first.
        VideoEndpoints.fileGate.countDown();
        VideoEndpoints.fileGate = null;
        paused.join(5000);

        // A third click resumes the download, and this time it runs to completion, ending in state
        // "202".
        detail.statusIcon.performClick();
        waitFor(() -> "202".equals(detail.downloadState));
        File file = videoFile("肺癌的早期筛查");
        byte[] content = VideoEndpoints.fileContent(101);
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        assertEquals("202", record("101").get("is_completed"));
        // complete_size is stored as a decimal string of the byte count.
        assertEquals(String.valueOf(content.length), record("101").get("complete_size"));
        waitFor(() -> notificationText(detail).equals("肺癌的早期筛查下载完成"));

        // The status view opens a confirm dialog. Confirming deletes the file and the record and
        // moves the screen to "204".
        detail.statusView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(file.exists());
        assertNull(record("101"));
        assertEquals("204", detail.downloadState);
    }

    @Test
    public void downloadedTabListsDownloadsAndPlaysOne() {
        VideoIndexActivity index = startIndex();
        index.nativeButton.performClick();
        VideoNativeActivity downloaded = (VideoNativeActivity) index.getLocalActivityManager().getActivity("native");
        // With nothing downloaded, the native tab shows its empty layout.
        waitFor(() -> downloaded.emptyLayout.getVisibility() == View.VISIBLE);

        // Row 1 of the first page (start "0") is video 102, as the later test's record lookup
        // shows.
        HashMap row = (HashMap) TumorApiClient.getInstance(app).getVideoList("0").get(1);
        String address = (String) download(row).data.get("address");
        // Switching away and back makes the native tab reload, which picks up the download made
        // behind its back.
        index.onlineButton.performClick();
        index.nativeButton.performClick();
        waitFor(() -> downloaded.items.size() == 1);
        settle(50);
        View item = ((ListView) downloaded.findViewById(2131361972)).getChildAt(0);
        assertEquals("乳腺癌术后康复", text(item, R.id.title));
        // The size is shown in Kb, rounded as the list's adapter does it.
        assertEquals("66Kb", text(item, R.id.size));
        assertEquals("已完成", text(item, R.id.status_view));

        item.findViewById(R.id.video_logo).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        // The player gets the local file's address stored with the download, not an online URL.
        assertEquals(address, play.getStringExtra("uri"));
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        assertEquals(address, shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoURIString());
    }

    @Test
    public void aDownloadLeftRunningWhenTheAppClosedOpensPausedAndResumes() {
        // created on an earlier run: the record says "203", but no task runs it now
        VideoManager.getInstance(app).createDownload((HashMap) TumorApiClient.getInstance(app).getVideoList("0").get(1));
        VideoOnlineDetailActivity detail = openOnlineDetail(1);
        // A record still marked "203" with no task behind it is shown as paused ("201"), so one
        // click can resume it.
        assertEquals("201", detail.downloadState);
        detail.statusIcon.performClick();
        waitFor(() -> "202".equals(detail.downloadState));
        assertEquals("202", record("102").get("is_completed"));
    }

    @Test
    public void detailPlaysOnlineVideoAfterMobileDataPrompt() {
        VideoOnlineDetailActivity detail = openOnlineDetail(2);
        // Robolectric's default active network is mobile, so play asks for confirmation before
        // starting the player.
        detail.findViewById(R.id.action_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals("http://phone.example/video/file/103.mp4", play.getStringExtra("uri"));
        VideoViewActivity player = Robolectric.buildActivity(VideoViewActivity.class, play).setup().get();
        assertEquals("http://phone.example/video/file/103.mp4",
                shadowOf((VideoView) player.findViewById(R.id.surface_view)).getVideoURIString());
    }

    @Test
    public void withoutNetworkPlayShowsTheMessage() {
        VideoOnlineDetailActivity detail = openOnlineDetail(0);
        // Clearing the active network makes play show the no-network tip and start nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        detail.findViewById(R.id.action_button).performClick();
        assertEquals(app.getString(R.string.nonetupdate_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void downloadResumesFromTheStoredSize() throws Exception {
        HashMap row = (HashMap) TumorApiClient.getInstance(app).getVideoList("0").get(3);
        VideoManager manager = VideoManager.getInstance(app);
        DownloadResult created = manager.createDownload(row);
        byte[] content = VideoEndpoints.fileContent(104);
        File file = new File((String) created.data.get("address"));
        // Writing the first 20000 bytes and recording that size makes the download partial; the
        // thread must continue from there.
        Files.write(file.toPath(), Arrays.copyOf(content, 20000));
        manager.updateField("104", "complete_size", "20000");

        // A fresh DownloadResult built from the stored record, as a resumed download would see it.
        DownloadResult stored = new DownloadResult();
        stored.data = manager.getVideo("104");
        runToEnd(new DownloadThread(app, stored));
        // The ranged request starts at the stored 20000 bytes, and the finished file matches the
        // whole content byte for byte.
        assertEquals("bytes=20000-" + content.length, lastRange());
        assertArrayEquals(content, Files.readAllBytes(file.toPath()));
        assertEquals("202", manager.getVideo("104").get("is_completed"));
    }

    @Test
    public void createDownloadRefusesARepeatAndANameOutsideTheVideoFolder() {
        HashMap row = (HashMap) TumorApiClient.getInstance(app).getVideoList("0").get(4);
        VideoManager manager = VideoManager.getInstance(app);
        // The first call creates the record (102). The same row again gives 101. A name containing
        // "../" gives 103, and no file or record is left behind.
        assertEquals(102, manager.createDownload(row).resultCode);
        assertEquals(101, manager.createDownload(row).resultCode);

        row.put("id", "999");
        row.put("video_name", "../escape");
        assertEquals(103, manager.createDownload(row).resultCode);
        // Checks that nothing was written one level above the Video folder.
        assertFalse(new File(Environment.getExternalStorageDirectory(), app.getPackageName() + "/escape.mp4").exists());
        assertNull(manager.getVideo("999"));
    }
}
