/*
 * Exercises the user-centre chat tabs and another user's page against the backend kept by
 * BackendTestCase, reusing the login, start and view helpers from UserCenterIndexTest. Each
 * screen's next screen is read from the Intent it records and is then started by hand. Every
 * server effect is awaited with waitFor, because the screens load and post in the background. The
 * first test works the history list (open a chat, delete one entry, clear all) and then switches
 * tabs. The second opens a followed person's page, toggles the follow twice and walks into that
 * person's own follow list.
 */
package com.zalnelix.phone.android.usercenter.activity;

import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.login;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.start;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.plugin.chat.ChatList;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The chat tabs (history, people I follow) and another user's page. */
public class ChatTabTest extends BackendTestCase {

    /** ChatTab by the Intent of the hub's (always hidden) doctor entry. */
    static ChatTab openTabs() {
        // The hub only supplies the context for the Intent; its entry is never clicked, so its
        // visibility has no effect here.
        UserCenterIndex index = UserCenterIndexTest.openHub();
        return start(ChatTab.class, new Intent(index, ChatTab.class));
    }

    /** A tab's activity, started from the Intent the tab holds (Robolectric's TabHost starts none). */
    static <T extends Activity> T tabActivity(ChatTab tab, String tag, Class<T> type) {
        // The tag must match the one ChatTab gave the tab's spec; the inner shadowOf exposes the
        // spec so its content Intent can be read.
        return start(type, shadowOf(shadowOf(tab.getTabHost()).getSpecByTag(tag)).getContentAsIntent());
    }

    static String name(ListView list, int position) {
        // Each row must be a Map with a "name" key; any other item type fails the cast with a
        // ClassCastException.
        return (String) ((Map) list.getItemAtPosition(position)).get("name");
    }

    @Test
    public void historyOpenDeleteOneDeleteAllAndTheFollowTab() {
        login("1001", "liming");
        ChatTab tab = openTabs();
        ChatHistory history = tabActivity(tab, "聊过的人", ChatHistory.class);
        // User 1001 starts with two history entries on the server.
        waitFor(() -> history.contents.size() == 2);
        ListView list = (ListView) view(history, "history_ListView");
        assertEquals("王医生", name(list, 0));

        // On this chat Intent, from_uid is the other party and to_uid is the logged-in user.
        list.performItemClick(null, 0, 0);
        Intent chat = shadowOf(history).getNextStartedActivity();
        assertEquals(ChatList.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("from_uid"));
        assertEquals("1001", chat.getStringExtra("to_uid"));

        // A long click on row 1 opens the delete prompt; the positive button removes only that
        // entry, leaving one of the two server rows.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> server.where("usercenter_history", "from_uid", "1001").size() == 1);

        // The clear-all prompt is a plain Dialog, not an AlertDialog, so its button is found by id
        // on ShadowDialog's latest dialog.
        view(history, "clear_imageView").performClick();
        ShadowDialog.getLatestDialog().findViewById(history.getResources().getIdentifier("btn_confirm", "id",
                history.getPackageName())).performClick();
        waitFor(() -> server.where("usercenter_history", "from_uid", "1001").isEmpty());
        // With no rows left, the empty-list text shows.
        assertEquals(View.VISIBLE, history.no_TextView.getVisibility());

        // A click on the second header changes the TabHost's current tag, but the tab's activity
        // still has to be started by hand.
        view(tab, "tab_linearLayout2").performClick();
        assertEquals("关注的人", tab.getTabHost().getCurrentTabTag());
        Attention attention = tabActivity(tab, "关注的人", Attention.class);
        waitFor(() -> attention.contents.size() == 1);
        assertEquals("王医生", name((ListView) view(attention, "attention_ListView"), 0));
    }

    @Test
    public void anotherUsersPageFollowUnfollowChatAndTheirFollowList() {
        login("1001", "liming");
        Attention attention = tabActivity(openTabs(), "关注的人", Attention.class);
        waitFor(() -> attention.contents.size() > 0);
        // a tap on the avatar opens the person's page
        ListView follows = (ListView) view(attention, "attention_ListView");
        // getView builds a new row view; the avatar's id is resolved through Resources, which the
        // no_TextView lookup only supplies.
        View row = follows.getAdapter().getView(0, null, follows);
        row.findViewById(view(attention, "no_TextView").getResources().getIdentifier("name_imageView", "id",
                attention.getPackageName())).performClick();
        CarePeoPleInfoActivity info = start(CarePeoPleInfoActivity.class, shadowOf(attention).getNextStartedActivity());
        Button follow = info.attentionbtn;
        // The follow state and the signature arrive separately, so the wait covers both; "取消关注" on
        // the button means 1001 already follows this person.
        waitFor(() -> "取消关注".equals(follow.getText().toString()) && info.sign_name.length() > 0);
        assertEquals("王医生", info.nametext.getText().toString());
        assertEquals("上海-浦东新区", info.address.getText().toString());

        // The first click unfollows and removes the server row; the second follows again and adds
        // exactly one row back.
        follow.performClick();
        waitFor(() -> "关注".equals(follow.getText().toString()));
        assertTrue(server.where("usercenter_attention", "from_uid", "1001", "to_uid", "1002").isEmpty());
        follow.performClick();
        waitFor(() -> "取消关注".equals(follow.getText().toString()));
        assertEquals(1, server.where("usercenter_attention", "from_uid", "1001", "to_uid", "1002").size());

        info.sendmsgbtn.performClick();
        // Here from_uid is the uid of the person whose page is open.
        Intent chat = shadowOf(info).getNextStartedActivity();
        assertEquals(ChatList.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", chat.getStringExtra("from_uid"));

        view(info, "carelist").performClick();
        AttentionList theirs = start(AttentionList.class, shadowOf(info).getNextStartedActivity());
        // That person follows two people; tapping row 0 opens the first one's page with that uid
        // as to_uid.
        waitFor(() -> theirs.contents.size() == 2);
        theirs.listview.performItemClick(null, 0, 0);
        Intent next = shadowOf(theirs).getNextStartedActivity();
        assertEquals(CarePeoPleInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("to_uid"));
    }
}
