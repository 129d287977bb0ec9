/*
 * Seeds follow rows on the server, then opens the user list with each type and checks which users
 * it shows. Type 0 lists those who follow the tuid, type 1 those the tuid follows, and type 3 runs
 * a keyword search. The @-pick mode returns the tapped user to its caller.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Fans, follows, a user search, and the @-pick that returns a user. */
public class UserListTest extends ZhufuTestCase {

    /**
     * Waits until exactly count users are loaded and the loading notice is gone, so callers can
     * assert on the list at once.
     */
    private static UserListActivity open(Intent intent, int count) {
        UserListActivity list = start(UserListActivity.class, intent);
        waitFor(() -> list.userList.size() == count && !list.isShowNotify());
        return list;
    }

    private static Intent list(int type) {
        return new Intent(RuntimeEnvironment.getApplication(), UserListActivity.class).putExtra("type", type).putExtra("tuid", "1001");
    }

    @Test
    public void fansFollowsSearchAndTheAtPick() {
        loginAs("1001", "liming", "李明");
        // Rows are uid then tuid: 1002 and 1003 follow 1001, and 1001 follows 1002. So 1001 has
        // two fans and one follow.
        for (String[] follow : new String[][] {{"1002", "1001"}, {"1003", "1001"}, {"1001", "1002"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", follow[0]);
            row.addProperty("tuid", follow[1]);
            row.addProperty("add_time", "1355000000");
            server.table("share_follows").add(row);
        }
        assertEquals(2, open(list(0), 2).userList.size());
        UserListActivity follows = open(list(1), 1);
        assertEquals("王医生", ((Map<?, ?>) follows.userList.get(0)).get("username"));
        // Only 1003 matches the keyword, and search rows give the uid under "c_uid".
        UserListActivity search = open(list(3).putExtra("keyword", "护士"), 1);
        assertEquals("1003", ((Map<?, ?>) search.userList.get(0)).get("c_uid"));

        // The @-pick, as the share editor opens it: the follows list returns the chosen user.
        UserListActivity pick = open(list(1).putExtra("target", 2).putExtra("isChild", false), 1);
        ListView rows = (ListView) pick.findViewById(android.R.id.list);
        // Tapping the first row, with no view, selects 1002, the only follow.
        rows.performItemClick(null, 0, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertEquals("1002", shadowOf(pick).getResultIntent().getStringExtra("uid"));
        assertEquals("王医生", shadowOf(pick).getResultIntent().getStringExtra("username"));
        // Clears the seeded rows, so no follow remains afterwards.
        server.table("share_follows").clear();
    }
}
