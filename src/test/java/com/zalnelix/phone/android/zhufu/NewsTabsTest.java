/*
 * Opens the main tab host and checks its constants and its four tabs, then tests the news tab. The
 * news tab has one sub-tab per category the server names, plus 全部. It loads a first page of 20
 * shares and the rest on scroll. A chosen category shows only its own shares, and a pull-down
 * refresh picks up a share added on the server. touch sends synthetic events to a list, and shares
 * finds the ListView inside a ZalnelixShare.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.share.ZalnelixShare;
import com.zalnelix.phone.android.share.model.Share;

import org.junit.Test;

/** The tab host as Home opens it, and the news tab's category lists. */
public class NewsTabsTest extends ZhufuTestCase {

    private static void touch(ListView list, int action, float y) {
        // Down time and event time are both now, x is fixed at 10 and meta state is 0; the event
        // is recycled after dispatch.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    /** The shares a list shows. */
    private static ListView shares(ZalnelixShare list) {
        return (ListView) list.findViewById(R.id.share_main_grid);
    }

    @Test
    public void newsTabListsACategoryPagesOnScrollAndRefreshesOnPull() {
        MainTabActivity main = openMainTabs();
        assertEquals("com.zalnelix.phone.android.tumor.activitys.UserLogin", MainTabActivity.USER_LOGIN_ACTIVITY);
        assertEquals(main.getPackageName(), MainTabActivity.APPPACKNAME);
        for (String tab : new String[] {"news", "message", "myinfo", "more"}) {
            assertNotNull(tabIntent(main, tab));
        }

        // 全部 and one tab per category the server names.
        ShareTabActivity news = openTab(main, "news");
        // The categories arrive asynchronously. main_share_3 present with main_share_4 absent
        // means three categories besides 全部 at index 0.
        waitFor(() -> tabIntent(news, "main_share_3") != null);
        assertNull(tabIntent(news, "main_share_4"));
        assertEquals("肺癌", tabIntent(news, "main_share_1").getStringExtra("name"));

        // 全部: a first page of 20, the next on scrolling to the end.
        ZalnelixShare all = openTab(news, "main_share_0");
        waitFor(() -> shares(all).getCount() == 20);
        // First visible row 15 plus 5 visible rows reaches the total of 20, the end of the list,
        // which asks for the next page.
        shadowOf(shares(all)).getOnScrollListener().onScroll(shares(all), 15, 5, 20);
        int total = server.table("share_shares").size();
        waitFor(() -> shares(all).getCount() == total);

        // A category: only its shares.
        ListView categories = (ListView) news.shareTypePopup.getContentView();
        // Popup row 1 is the first category (row 0 is 全部), so the selector shows it and the host
        // switches to main_share_1.
        categories.performItemClick(null, 1, 1);
        assertEquals("肺癌", news.btnSelector.getText().toString());
        assertEquals("main_share_1", news.getTabHost().getCurrentTabTag());
        ZalnelixShare lung = openTab(news, "main_share_1");
        int lungShares = server.where("share_shares", "classify", "肺癌").size();
        waitFor(() -> shares(lung).getCount() == lungShares);
        for (int i = 0; i < shares(lung).getCount(); i++) {
            assertEquals("肺癌", ((Share) shares(lung).getItemAtPosition(i)).news);
        }

        // Pulling the list down and letting go reloads it from the server.
        JsonObject added = server.where("share_shares", "sid", "3").get(0).deepCopy();
        added.addProperty("sid", "9001");
        added.addProperty("content", "新的一条肺癌分享");
        added.addProperty("add_time", String.valueOf(System.currentTimeMillis() / 1000));
        server.table("share_shares").add(added);
        ListView lungList = shares(lung);
        // A drag from y 0 to 400 and a release there; the small first move starts the gesture
        // before the long pull.
        touch(lungList, MotionEvent.ACTION_DOWN, 0);
        touch(lungList, MotionEvent.ACTION_MOVE, 10);
        touch(lungList, MotionEvent.ACTION_MOVE, 400);
        touch(lungList, MotionEvent.ACTION_UP, 400);
        waitFor(() -> shares(lung).getCount() == lungShares + 1);
        assertEquals("新的一条肺癌分享", ((Share) shares(lung).getItemAtPosition(0)).content);
        // Removed so that other tests see the table as the data file has it.
        server.table("share_shares").remove(added);
    }
}
