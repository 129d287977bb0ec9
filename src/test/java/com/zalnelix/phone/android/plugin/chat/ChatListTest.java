/*
 * Exercises the chat screen end to end against the backend's chat endpoints and the local
 * ChatMessageDao store. open builds ChatList from an intent with the partner as from_uid and the
 * user as to_uid. LoopMessageService, which ChatList starts, is created by hand as poller so
 * replies can arrive, and it is destroyed after every test. Helpers read a row's text through the
 * adapter, find the newest server row for a sender and receiver pair, and fake the running-task
 * list that decides whether a notification is shown. The tests cover text, emotions, photos,
 * voice, location, paging, deletion, an old database schema and a missing partner.
 */
package com.zalnelix.phone.android.plugin.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import backend.ChatEndpoints;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.plugin.chat.data.ChatMessageDao;
import com.zalnelix.phone.android.plugin.chat.data.MessageService;
import com.zalnelix.phone.android.tumor.R;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.SoftReference;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ChatListTest extends BackendTestCase {

    /**
     * controller is kept so a test can pause and stop the activity. poller is set only by tests
     * that start the service.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private ActivityController<ChatList> controller;
    private ServiceController<LoopMessageService> poller;

    /** Opens the chat as the user centre does: from_uid is the partner, to_uid the user. */
    private ChatList open(String from, String to) {
        // Messages are tagged with this app name, so it must match the app the server expects.
        AppGlobals.appName = appId();
        Intent intent = new Intent(app, ChatList.class);
        // Leaving from_uid out is how withoutFromUidShowsMessageAndCloses reaches the screen's
        // no-user path.
        if (from != null) {
            intent.putExtra("from_uid", from);
        }
        intent.putExtra("to_uid", to);
        controller = Robolectric.buildActivity(ChatList.class, intent).setup();
        return controller.get();
    }

    @After
    public void stopPoller() {
        if (poller != null) {
            // Destroying the service stops its delayed polls from running on into the next test.
            poller.destroy();
        }
    }

    /** Lets the clock run, so delayed polls and refreshes come due. */
    private static void until(BooleanSupplier condition) {
        // Each check first moves the main looper's clock on by 500 ms. Delayed polls and refreshes
        // only run when time advances, which a plain waitFor would not do.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        });
    }

    private static String text(ChatList chat, int position) {
        // Building a fresh row from the adapter works even when the ListView has no laid-out
        // children.
        View row = chat.chatAdapter.getView(position, null, chat.chatListView);
        return ((TextView) row.findViewById(R.id.chat_content_textView)).getText().toString();
    }

    private JsonObject lastSent(String from, String to) {
        // The newest matching row is taken as the one just sent. get fails if nothing was sent.
        List<JsonObject> rows = server.where("chat_messages", "from_uid", from, "to_uid", to);
        return rows.get(rows.size() - 1);
    }

    private static String plain(JsonObject row) {
        // Messages are stored as HTML, so the visible text is compared after parsing.
        return Html.fromHtml(row.get("message").getAsString()).toString();
    }

    private void send(ChatList chat, int count) {
        chat.findViewById(R.id.send_button).performClick();
        // Sending is asynchronous, so the test waits until the local list reaches the expected
        // count.
        waitFor(() -> chat.messageList.size() == count);
    }

    private void setInFront(boolean inFront) {
        // With ChatList as the top activity of a running task the chat counts as in front, and the
        // test expects no notification. With an empty task list it expects one.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ChatList.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(inFront ? Collections.singletonList(task) : new ArrayList<>());
    }

    @Test
    public void sendsTextAndReceivesRepliesWithNotificationWhenNotInFront() {
        // The partner is 2102 and the user is 2101, so the user's messages are stored from 2101 to
        // 2102.
        ChatList chat = open("2102", "2101");
        chat.messageInput.setText("你好");
        send(chat, 1);
        assertEquals("你好", plain(lastSent("2101", "2102")));
        assertEquals("你好", text(chat, 0));
        assertEquals("", chat.messageInput.getText().toString());

        // Opening the chat starts the poller. The test creates the service from that same intent,
        // because Robolectric only records started services.
        Intent started = shadowOf(chat).getNextStartedService();
        assertEquals(LoopMessageService.class.getName(), started.getComponent().getClassName());
        poller = Robolectric.buildService(LoopMessageService.class, started).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        setInFront(true);
        // MessageService called directly plays the partner sending to the user; the poller must
        // bring the message into the open list.
        MessageService.getInstance(app).sendMessage("2101", "2102", "在吗");
        until(() -> chat.messageList.size() == 2);
        assertEquals("在吗", text(chat, 1));
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());

        // After pause and stop the activity is no longer showing, so the next reply goes to a
        // notification.
        controller.pause().stop();
        setInFront(false);
        MessageService.getInstance(app).sendMessage("2101", "2102", "还在吗");
        until(() -> shadowOf(notifications).size() == 1);
        assertEquals("2102 发来一条新消息", shadowOf(notifications).getAllNotifications().get(0).tickerText.toString());
    }

    @Test
    public void sendsAnEmotionAndAPhotoAndOpensThePhoto() throws Exception {
        ChatList chat = open("2202", "2201");
        // The emotion picker is started for a result. The test builds it from the recorded intent
        // and hands its result back with receiveResult, because Robolectric does not deliver
        // results by itself.
        chat.findViewById(R.id.expression_Button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(chat).getNextStartedActivityForResult();
        Activity emotions = Robolectric.buildActivity(Emotions.class, pick.intent).setup().get();
        GridView grid = emotions.findViewById(R.id.emo_faces);
        grid.performItemClick(null, 0, 0);
        assertTrue(emotions.isFinishing());
        shadowOf(chat).receiveResult(pick.intent, shadowOf(emotions).getResultCode(), shadowOf(emotions).getResultIntent());
        Spanned typed = chat.messageInput.getText();
        // The chosen face sits in the input as a single ImageSpan. Sending turns it into the text
        // code checked next, and the adapter turns that code back into one image span when showing
        // the row.
        assertEquals(1, typed.getSpans(0, typed.length(), ImageSpan.class).length);
        send(chat, 1);
        assertEquals("[f1]", lastSent("2201", "2202").get("message").getAsString());
        View row = chat.chatAdapter.getView(0, null, chat.chatListView);
        Spanned shown = (Spanned) ((TextView) row.findViewById(R.id.chat_content_textView)).getText();
        assertEquals(1, shown.getSpans(0, shown.length(), ImageSpan.class).length);

        // The picked photo comes back as a file URI. The upload is stored in ChatEndpoints.FILES
        // under the message id with a .jpg suffix.
        File photo = photo();
        chat.findViewById(R.id.photo_Button).performClick();
        pick = shadowOf(chat).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> chat.messageList.size() == 2);
        JsonObject sent = lastSent("2201", "2202");
        String id = sent.get("id").getAsString();
        assertTrue(ChatEndpoints.FILES.get(id + ".jpg").length > 0);

        ImageView image = chat.chatAdapter.getView(1, null, chat.chatListView).findViewById(R.id.message_imageView);
        // The image view's tag is the key under which userMap caches the loaded bitmap as a
        // SoftReference. The viewer must show that same Bitmap instance, as assertSame checks
        // below.
        String key = (String) image.getTag();
        waitFor(() -> chat.userMap.containsKey(key));
        image.performClick();
        Intent view = shadowOf(chat).getNextStartedActivity();
        assertEquals(key, view.getStringExtra("imgUrl"));
        ViewImage viewer = Robolectric.buildActivity(ViewImage.class, view).setup().get();
        waitFor(() -> viewer.progressBar.getVisibility() == View.GONE);
        assertSame(((SoftReference) chat.userMap.get(key)).get(), ((BitmapDrawable) viewer.imageView.getDrawable()).getBitmap());
    }

    private static File photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // An 80 by 60 PNG is written to a temp file and returned for the gallery result or for
            // a direct photo send.
            Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return photo;
    }

    @Test
    public void receivesAPhotoAndOpensItFullSize() throws Exception {
        ChatList chat = open("2702", "2701");
        // The poller is started with the service intent that ChatList itself started.
        poller = Robolectric.buildService(LoopMessageService.class, shadowOf(chat).getNextStartedService()).create().startCommand(0, 1);
        HashMap<String, Object> photo = new HashMap<>();
        photo.put("from_uid", "2702");
        photo.put("to_uid", "2701");
        photo.put("app", appId());
        photo.put("file", photo());
        // A map with a file entry sends a photo message from the partner; the returned id names
        // its files on the server.
        String id = MessageService.getInstance(app).sendMessage(photo).id;
        until(() -> chat.messageList.size() == 1);
        // The list shows the small version, fetched once. The full-size file is requested only
        // when the viewer opens, which is checked at the end.
        assertEquals(1, server.requests("/chat/file/" + id + "_small.jpg").size());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> shadowOf(notifications).size() == 1);

        chat.chatAdapter.getView(0, null, chat.chatListView).findViewById(R.id.message_imageView).performClick();
        ViewImage viewer = Robolectric.buildActivity(ViewImage.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        waitFor(() -> viewer.progressBar.getVisibility() == View.GONE);
        assertNotNull(viewer.imageView.getDrawable());
        assertEquals(1, server.requests("/chat/file/" + id + ".jpg").size());
    }

    private static void touch(View view, int action) {
        // Down time and event time are the same instant, and point (10, 10) lies inside the
        // button. One helper serves DOWN, UP and CANCEL.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
    }

    @Test
    public void recordsSendsAndPlaysVoice() throws Exception {
        ChatList chat = open("2302", "2301");
        chat.findViewById(R.id.talk_button).performClick();
        assertEquals(View.VISIBLE, chat.talkLayout.getVisibility());
        View talk = chat.findViewById(R.id.push_to_talk_button);

        // A press released at once is too short: a toast appears and nothing is sent.
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_UP);
        assertEquals("说话时间太短", ShadowToast.getTextOfLatestToast());
        assertTrue(server.where("chat_messages", "from_uid", "2301").isEmpty());

        // a press that the system cancels ends the recording
        touch(talk, MotionEvent.ACTION_DOWN);
        touch(talk, MotionEvent.ACTION_CANCEL);
        assertEquals(View.GONE, chat.talkImageView.getVisibility());

        touch(talk, MotionEvent.ACTION_DOWN);
        assertEquals(View.VISIBLE, chat.talkImageView.getVisibility());
        // The bytes written into chat.imageFile while the button is held must arrive on the server
        // unchanged, compared byte for byte below.
        byte[] recording = "#!AMR\n recorded voice".getBytes("UTF-8");
        Files.write(chat.imageFile.toPath(), recording);
        // Real time passes here so that the press is long enough to be sent rather than rejected
        // as too short.
        Thread.sleep(600);
        touch(talk, MotionEvent.ACTION_UP);
        waitFor(() -> chat.messageList.size() == 1);
        String id = lastSent("2301", "2302").get("id").getAsString();
        assertEquals(new String(recording, "UTF-8"), new String(ChatEndpoints.FILES.get(id + ".amr"), "UTF-8"));

        View bubble = chat.chatAdapter.getView(0, null, chat.chatListView).findViewById(R.id.linearLayout1);
        // The bubble's tag holds parts joined by "-". The second part is the local file name,
        // without .amr, in the chat file directory.
        File file = new File(chat.getChatFileDir(), bubble.getTag().toString().split("-")[1] + ".amr");
        // ShadowMediaPlayer needs registered info for a data source before it can play it. A 1000
        // ms clip has finished by the time the 2 s idle ends.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(1000, 0));
        bubble.performClick();
        assertTrue(chat.player.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(chat.player.isPlaying());
    }

    @Test
    public void tappingAVoiceWhoseFileIsGoneDoesNotCrash() {
        // The row has a voice entry but no file exists for it, so tapping must leave player unset
        // rather than start playback.
        HashMap<String, String> row = new HashMap<>();
        row.put("id", "v1");
        row.put("from_uid", "2802");
        row.put("to_uid", "2801");
        row.put("voice", "1350000000");
        row.put("time", "1350000000");
        row.put("is_new", "0");
        new ChatMessageDao(app).saveMessage(row);
        ChatList chat = open("2802", "2801");
        waitFor(() -> chat.messageList.size() == 1);

        chat.chatAdapter.getView(0, null, chat.chatListView).findViewById(R.id.linearLayout1).performClick();
        assertNull(chat.player);
    }

    /** Android's Geocoder as a device with a network geocoder would answer. */
    @Implements(Geocoder.class)
    public static class ShadowNearbyGeocoder {
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.CHINA);
            address.setAdminArea("北京市");
            address.setSubLocality("东城区");
            address.setFeatureName(String.format(Locale.US, "%.2f,%.2f", latitude, longitude));
            return Collections.singletonList(address);
        }
    }

    @Test
    @Config(shadows = ShadowNearbyGeocoder.class)
    public void sendsTheCurrentLocationAsAnAddress() {
        ChatList chat = open("2402", "2401");
        chat.findViewById(R.id.location_button).performClick();
        TextView notice = chat.loadLayout.findViewById(R.id.base_notify_message);
        // The notice in loadLayout is shown while waiting for a fix.
        assertEquals("正在定位", notice.getText().toString());
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(39.91);
        location.setLongitude(116.41);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        waitFor(() -> chat.messageInput.getText().length() > 0);
        // The text joins admin area, sub-locality and feature name; 39.91 and 116.41 formatted
        // with %.2f give the last part.
        assertEquals("北京市东城区39.91,116.41", chat.messageInput.getText().toString());
        assertEquals(View.VISIBLE, chat.sendLayout.getVisibility());
        send(chat, 1);
        assertEquals("北京市东城区39.91,116.41", plain(lastSent("2401", "2402")));
    }

    @Test
    public void pullsOlderMessagesDeletesOneAndClearsAll() {
        ChatMessageDao dao = new ChatMessageDao(app);
        // Twelve stored messages alternate: even i is sent by the user 2501, odd i by the partner
        // 2502. The times rise by one, so i is also their order.
        for (int i = 1; i <= 12; i++) {
            HashMap<String, String> row = new HashMap<>();
            row.put("id", "m" + i);
            row.put("from_uid", i % 2 == 0 ? "2501" : "2502");
            row.put("to_uid", i % 2 == 0 ? "2502" : "2501");
            row.put("message", "第" + i + "条");
            row.put("time", String.valueOf(1350000000 + i));
            row.put("is_new", "0");
            dao.saveMessage(row);
        }
        ChatList chat = open("2502", "2501");
        // The first page holds the ten newest, m3 to m12, so row 0 is message 3.
        waitFor(() -> chat.messageList.size() == 10);
        assertEquals("第3条", text(chat, 0));

        ListView list = chat.chatListView;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The list may open scrolled to its latest message (it does once an earlier test laid out
        // a window): the user scrolls back to the top before pulling down.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Eleven moves from y 20 to 420 drag the list 410 px down from its top. Release pulls the
        // two older messages, and row 0 becomes message 1.
        for (int y = 20; y <= 420; y += 40) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 420, 0));
        waitFor(() -> chat.messageList.size() == 12);
        assertEquals("第1条", text(chat, 0));

        // Position 1 is m2. Confirming deletes it, and the reload shows the ten newest of the
        // eleven left, m3 to m12, so row 0 is message 3 again.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> !dao.exists("m2") && chat.messageList.size() == 10 && !chat.loading);
        assertEquals("第3条", text(chat, 0));

        chat.findViewById(R.id.del_all_imageView).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> chat.messageList.isEmpty() && !chat.loading);
        assertEquals(View.VISIBLE, chat.noMessagesView.getVisibility());
        // With the conversation cleared the DAO returns null, not an empty list.
        assertNull(dao.getReadMessages(0, 10, "2501", "2502"));
    }

    @Test
    public void opensTheMessagesKeptByTheFirstDatabaseVersion() {
        // A database in the first schema is created at version 1, including untyped columns.
        // Opening the chat must read its row after the helper upgrades it.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("chat_message.db"), null);
        old.execSQL("create table table_chat_message(_id integer primary key autoincrement,id text,from_uid text,to_uid text,app text,"
                + "from_name text,to_name text,message text,time text,from_img text,to_img text,message_img, voice, img_url, is_new text)");
        old.execSQL("insert into table_chat_message(id,from_uid,to_uid,message,time,is_new) values('k1','2902','2901','早上好','1350000000','0')");
        old.setVersion(1);
        old.close();

        ChatList chat = open("2902", "2901");
        waitFor(() -> chat.messageList.size() == 1);
        assertEquals("早上好", text(chat, 0));
    }

    @Test
    public void withoutFromUidShowsMessageAndCloses() {
        // Without a partner the screen shows a toast and finishes during setup.
        ChatList chat = open(null, "2601");
        assertEquals("没有此用户", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }
}
