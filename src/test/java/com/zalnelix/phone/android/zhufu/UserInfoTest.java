/*
 * Opens the profile of 1002 as user 1001 and checks the counts its entries show. It then follows,
 * unfollows and blacklists through the profile's buttons, reading each effect from the server's
 * tables. Once a request ends, the follow button's tag carries the follow state, and that tag is
 * what the waits poll. Reopening the profile shows what the server kept.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zalnelix.phone.android.share.ZalnelixShare;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Another user's profile; follow and unfollow, blacklist. */
public class UserInfoTest extends ZhufuTestCase {

    @Test
    public void followUnfollowAndBlacklistAnotherUser() {
        loginAs("1001", "liming", "李明");
        // As a private message's avatar opens it: the sender's uid and name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class)
                .putExtra("uid", "1002").putExtra("username", "王医生");
        UserInfoActivity info = start(UserInfoActivity.class, intent);
        // The profile counts as loaded when the user info is set and the loading notice is gone.
        waitFor(() -> info.userInfo != null && !info.isShowNotify());
        assertEquals("王医生", info.tvNickname.getText().toString());
        assertEquals(info.getString(R.string.attention), info.btnEdit.getText().toString());
        // Kept so the test can show that blacklisting leaves the fan count unchanged.
        int fans = info.userInfo.fansCount;
        // Each entry must be at least 48dp tall and show a label followed by a count.
        assertEquals(List.of("关注", "0"), entry(info.rlAttention));
        assertEquals(List.of("粉丝", "0"), entry(info.llFan));
        assertEquals(List.of("标签", "0"), entry(info.llTag));
        assertEquals(List.of("分享", "6"), entry(info.llShare));
        info.llShare.performClick();
        Intent shares = shadowOf(info).getNextStartedActivity();
        assertEquals(ZalnelixShare.class.getName(), shares.getComponent().getClassName());
        assertEquals("1002", shares.getStringExtra("uid"));

        info.btnEdit.performClick();
        // The tag turns TRUE only when the follow request has ended, and the button then offers
        // unfollowing.
        waitFor(() -> Boolean.TRUE.equals(info.btnEdit.getTag()));
        assertEquals(1, server.where("share_follows", "uid", "1001", "tuid", "1002").size());
        assertEquals(info.getString(R.string.user_delattention), info.btnEdit.getText().toString());

        info.btnEdit.performClick();
        waitFor(() -> Boolean.FALSE.equals(info.btnEdit.getTag()));
        assertTrue(server.where("share_follows", "uid", "1001", "tuid", "1002").isEmpty());

        info.btnBlcklist.performClick();
        waitFor(() -> !server.where("share_blacklist", "uid", "1001", "tuid", "1002").isEmpty());
        // A fresh screen with the same intent reads the user from the server again.
        UserInfoActivity again = start(UserInfoActivity.class, intent);
        waitFor(() -> again.userInfo != null && !again.isShowNotify());
        assertTrue(again.userInfo.isInBlacklist);
        assertEquals(fans, again.userInfo.fansCount);
        assertFalse(again.userInfo.attentioned);
        // Empties the blacklist table again, as the unfollow already did for the follows.
        server.table("share_blacklist").clear();
    }
}
