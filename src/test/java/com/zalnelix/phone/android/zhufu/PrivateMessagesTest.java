/*
 * Tests private messages reached from the messages tab. It opens a thread from the inbox, sends a
 * reply and copies a message with a long press. It checks that the inbox lists a message once when
 * login happens while the inbox waits. It also checks that avatars stay unrecycled after the inbox
 * draws, refreshes and hands them to the contacts list. messageToWang seeds a message in share_pms
 * and logs in the recipient, and each test clears the tables it touched. sendFinished waits
 * without running the main looper, so the send's result is still queued when the test forces a
 * relayout.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.text.ClipboardManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The inbox from the messages tab, a thread, and sending a text; the avatars it shows again. */
public class PrivateMessagesTest extends ZhufuTestCase {

    /** A private message from 李明 (1001) to 王医生 (1002), who then logs in. */
    private static void messageToWang(String message) {
        JsonObject pm = new JsonObject();
        pm.addProperty("uid", "1001");
        pm.addProperty("touid", "1002");
        pm.addProperty("message", message);
        pm.addProperty("add_time", "1355500000");
        server.table("share_pms").add(pm);
        // Logging in after seeding means the inbox finds the message on its first load.
        loginAs("1002", "wangyisheng", "王医生");
    }

    @Test
    public void inboxThreadAndReply() {
        messageToWang("王医生，复查的结果出来了");

        UserPmsActivity inbox = openTab(openTab(openMainTabs(), "message"), "messages");
        // userPms stays null until the first load returns.
        waitFor(() -> inbox.userPms != null && inbox.userPms.size() == 1);
        ListView list = (ListView) inbox.findViewById(R.id.lv_pms_list);
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(PmConversation.class.getName(), opened.getComponent().getClassName());

        PmConversation thread = start(PmConversation.class, opened);
        waitFor(() -> thread.conversations.size() == 1);
        thread.etPmContent.setText("结果很好，继续观察");
        thread.findViewById(R.id.btn_pm_submit).performClick();
        // A frame that lays the list out anew (its bottom edge moves) while the send's result is on
        // its way finds the rows as the list was last told of them.
        sendFinished(() -> server.where("share_pms", "uid", "1002", "touid", "1001").size() == 1);
        ListView rows = thread.pmConversation;
        // Moving the bottom edge by 100 forces a real layout pass before the adapter hears of the
        // new row.
        rows.layout(rows.getLeft(), rows.getTop(), rows.getRight(), rows.getBottom() + 100);
        waitFor(() -> rows.getCount() == 2);
        // The next frames lay the screen out at the default window size: the sent row is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // With two rows, a last visible position of 1 means the sent row is on screen; the next
        // assertion checks it is also fully inside the list.
        assertEquals(1, rows.getLastVisiblePosition());
        View sent = rows.getChildAt(rows.getChildCount() - 1);
        assertTrue(sent.getHeight() > 0 && sent.getBottom() <= rows.getHeight());
        TextView sentText = (TextView) sent.findViewById(R.id.message_content);
        assertEquals("结果很好，继续观察", sentText.getText().toString());
        // A long press on the message's text copies the message.
        int[] at = new int[2];
        // Window coordinates, so the touch lands 1 px inside the text's left edge at its vertical
        // middle when dispatched to the decor view.
        sentText.getLocationInWindow(at);
        View window = thread.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0] + 1, at[1] + sentText.getHeight() / 2f, 0));
        // Idling past the long-press timeout lets the long press fire before the up event arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        window.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, at[0] + 1, at[1] + sentText.getHeight() / 2f, 0));
        // The service is fetched by the name "clipboard" and read through the older
        // android.text.ClipboardManager.
        assertEquals("结果很好，继续观察", ((ClipboardManager) thread.getSystemService("clipboard")).getText().toString());
        assertEquals("已复制到剪切板", ((TextView) thread.findViewById(R.id.base_notify_message)).getText().toString());
        server.table("share_pms").clear();
    }

    @Test
    public void theInboxListsEachMessageOnceAfterItsLogin() {
        messageToWang("王医生，下周几点复查？");
        // With no login_userid the inbox asks for a login with startActivityForResult instead of
        // loading.
        prefs().edit().remove("login_userid").commit();
        ActivityController<UserPmsActivity> controller = Robolectric.buildActivity(UserPmsActivity.class,
                tabIntent(openTab(openMainTabs(), "message"), "messages")).setup();
        UserPmsActivity inbox = controller.get();
        Intent login = shadowOf(inbox).getNextStartedActivityForResult().intent;
        // Stopping first and calling restart and resume after the result is the order a real
        // return from the login screen gives, so both the result and the resume reach the inbox.
        controller.pause().stop();
        loginAs("1002", "wangyisheng", "王医生");
        shadowOf(inbox).receiveResult(login, Activity.RESULT_OK, new Intent());
        controller.restart().resume();
        // Waits for the first load and for the pool to go idle, then settle lets the rows reach
        // the list; a count of 1 shows the message was not added twice.
        waitFor(() -> inbox.inited && ((ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR).getActiveCount() == 0);
        settle(100);
        assertEquals(1, ((ListView) inbox.findViewById(R.id.lv_pms_list)).getCount());
        server.table("share_pms").clear();
    }

    /** Waits, with the main thread held, until the condition holds and no AsyncTask is still working. */
    private static void sendFinished(BooleanSupplier sent) {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // A 10 s wall-clock deadline polled every 20 ms; nothing here runs the main looper.
        long end = System.currentTimeMillis() + 10000;
        while (!sent.getAsBoolean() || pool.getActiveCount() > 0) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("not sent within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The avatar of a row, once it shows a loaded picture rather than the layout's placeholder. */
    private static Bitmap avatar(ListView list, int id) {
        View row = list.getChildAt(0);
        Drawable shown = row == null ? null : ((ImageView) row.findViewById(id)).getDrawable();
        // A drawable created from a resource id is the layout's placeholder. Only a bitmap without
        // one counts as loaded, and the result is null until then or when there is no row.
        return shown instanceof BitmapDrawable && shadowOf(shown).getCreatedFromResId() <= 0
                ? ((BitmapDrawable) shown).getBitmap() : null;
    }

    @Test
    public void avatarsStayWholeAfterTheInboxShowsThemAgain() {
        messageToWang("王医生，谢谢");
        // Follows in both directions, so each user is among the other's follows.
        for (String[] follow : new String[][] {{"1001", "1002"}, {"1002", "1001"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", follow[0]);
            row.addProperty("tuid", follow[1]);
            row.addProperty("add_time", "1355000000");
            server.table("share_follows").add(row);
        }
        try {
            // The sender's profile, as the avatar of a message opens it, loads the avatar first.
            UserInfoActivity profile = start(UserInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    UserInfoActivity.class).putExtra("uid", "1001").putExtra("username", "李明"));
            waitFor(() -> profile.userAvatar != null);
            UserPmsActivity inbox = openTab(openTab(openMainTabs(), "message"), "messages");
            ListView pms = (ListView) inbox.findViewById(R.id.lv_pms_list);
            waitFor(() -> avatar(pms, R.id.portrait_iv) != null && !inbox.isShowNotify());
            assertFalse(avatar(pms, R.id.portrait_iv).isRecycled());
            assertFalse(profile.userAvatar.isRecycled());
            // Draws the rows once onto a real bitmap, as a frame would, before the refresh runs.
            pms.draw(new Canvas(Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888)));
            // Refreshing shows the rows again, with the avatar from the cache, then loads it again.
            inbox.findViewById(R.id.btn_pms_refresh).performClick();
            // The refresh is done once the inbox's executor has completed two tasks and no
            // notification is showing.
            waitFor(() -> !inbox.isShowNotify() && ((ThreadPoolExecutor) inbox.executor).getCompletedTaskCount() == 2);
            settle(100);
            assertFalse(avatar(pms, R.id.portrait_iv).isRecycled());

            // The contacts to write to list the sender with the same avatar.
            inbox.findViewById(R.id.btn_pms_sendpm).performClick();
            // The contacts screen is started for a result, so its intent is taken from the
            // for-result record.
            UserListActivity contacts = start(UserListActivity.class, shadowOf(inbox).getNextStartedActivityForResult().intent);
            ListView users = (ListView) contacts.findViewById(android.R.id.list);
            waitFor(() -> avatar(users, R.id.ivPortrait) != null);
            assertFalse(avatar(users, R.id.ivPortrait).isRecycled());
        } finally {
            // Clearing in finally keeps these rows from reaching later tests even when an
            // assertion above fails.
            server.table("share_pms").clear();
            server.table("share_follows").clear();
        }
    }
}
