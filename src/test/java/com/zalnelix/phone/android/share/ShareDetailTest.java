/*
 * Tests the share detail screen against the backend's share tables, with the user set through
 * ShareListsTest.loginAs. open reaches a detail the way the list does: it starts the list filtered
 * by a keyword and waits for a single match. It then clicks that row, starts the detail from the
 * queued intent, and waits until comments and images have loaded and no notification shows. Tests
 * that write likes or follows clear those tables at their end. The delete test adds its own share
 * row under a new sid so the seeded rows stay untouched.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.share.ShareListsTest.loginAs;
import static com.zalnelix.phone.android.share.ShareListsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.umeng.api.sns.UMSnsService;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.share.views.AtSpan;
import com.zalnelix.phone.android.zhufu.R;
import com.zalnelix.phone.android.zhufu.UserInfoActivity;
import com.zalnelix.phone.android.zhufu.WebViewActivity;
import com.zalnelix.phone.android.zhufu.kaixin.UpdateStatus4KaixinActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** One share with its comments; like, report, delete one's own, forward; a link in it. */
public class ShareDetailTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The detail of a share as the list opens it: a search for the share's text, then a click on it. */
    private ShareDetail open(String keyword) {
        ZalnelixShare list = start(ZalnelixShare.class, new Intent(app, ZalnelixShare.class).putExtra("type", 0).putExtra("keyword", keyword));
        // The keyword must match exactly one share, since the click below always takes row 0.
        waitFor(() -> list.mShares.size() == 1);
        ListView rows = (ListView) list.findViewById(R.id.share_main_grid);
        // performItemClick on a view built by the adapter fires the item listener without laying
        // out the list.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Intent intent = shadowOf(list).getNextStartedActivity();
        ShareDetail detail = start(ShareDetail.class, intent);
        // Also waiting for the notification to disappear keeps later checks of notification state
        // from seeing the loading message.
        waitFor(() -> detail.commentInit && detail.imageInit && !detail.isShowNotify());
        return detail;
    }

    private static void confirm() {
        // Clicks the positive button of the most recent dialog, which the caller must have just
        // opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void showsTheShareWithItsCommentsLikesReportsAndForwards() {
        loginAs("1004", "zhaoxia");
        ShareDetail detail = open("三个月复查一次");
        assertTrue(detail.shareText.getText().toString().contains("三个月复查一次胸部CT"));
        assertEquals("@王医生", detail.shareAuthor.getText().toString());
        // One comment on the share (the other row is a reply to it).
        assertEquals(1, detail.comments.size());
        assertEquals("谢谢王医生，很有用。", ((android.widget.TextView) detail.shareComments.getChildAt(0).findViewById(R.id.share_comment_item_comment)).getText().toString());
        assertEquals(View.GONE, detail.btnDel.getVisibility());

        detail.btnLike.performClick();
        // Two waits: first for the like to reach the server, then for the button to disable once
        // the reply is handled.
        waitFor(() -> !server.where("share_likes", "sid", "1", "uid", "1004").isEmpty());
        waitFor(() -> !detail.btnLike.isEnabled());
        // The button now shows that the share is liked.
        assertEquals(app.getResources().getIdentifier("ic_menu_liked", "drawable", app.getPackageName()),
                shadowOf(detail.btnLike.getDrawable().getCurrent()).getCreatedFromResId());

        detail.shareReportTitle.performClick();
        confirm();
        waitFor(() -> detail.reported);
        assertEquals(1, server.where("share_reports", "sid", "1", "uid", "1004").size());
        // Reporting a second time withdraws the report, so both the flag and the server row go
        // away.
        detail.shareReportTitle.performClick();
        confirm();
        waitFor(() -> !detail.reported);
        assertTrue(server.where("share_reports", "sid", "1", "uid", "1004").isEmpty());

        int shared = UMSnsService.shares.size();
        detail.findViewById(R.id.share_detail_comments_share_tenc).performClick();
        assertEquals(shared + 1, UMSnsService.shares.size());
        UMSnsService.Share tencent = UMSnsService.shares.get(shared);
        assertEquals(UMSnsService.SHARE_TO.TENC, tencent.to);
        // The forwarded text starts with the author's @ name and carries the share's sid 1 in its
        // link query.
        assertTrue(tencent.text.startsWith("@王医生:"));
        assertTrue(tencent.text.contains("mod=shareinfo&sid=1"));

        detail.findViewById(R.id.share_detail_comments_share_kaixin).performClick();
        Intent kaixin = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpdateStatus4KaixinActivity.class.getName(), kaixin.getComponent().getClassName());
        // The second share target gets the same text, passed in the status extra.
        assertEquals(tencent.text, kaixin.getStringExtra("status"));

        // An empty comment is refused with the box's hint.
        detail.shareCommentSubmit.performClick();
        assertEquals("请输入评论内容", ((android.widget.TextView) detail.findViewById(R.id.base_notify_message)).getText().toString());
        // Clears the likes so later tests can like share 1 again.
        server.table("share_likes").clear();
    }

    @Test
    public void aProgressNotificationStaysPastTheHideOfAnEarlierMessage() {
        loginAs("1004", "zhaoxia");
        ShareDetail detail = open("三个月复查一次");
        // A task's timed message, then a load that starts within its three seconds.
        detail.showAlert("操作失败，请稍后重试");
        detail.showProgressNotification(app.getString(R.string.share_tip_data_sendding));
        // Idling four seconds on the main looper runs past the alert's three-second hide. The
        // progress notification must still be showing afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, detail.notificationView.getVisibility());
        assertTrue(detail.isShowNotify());
    }

    @Test
    public void aLinkInTheShareOpensThePageItLinks() {
        loginAs("1004", "zhaoxia");
        ShareDetail detail = open("康复操");
        // The link span appears only after loading, so the test waits until exactly one
        // ClickableSpan exists.
        waitFor(() -> detail.shareText.getText() instanceof Spanned
                && ((Spanned) detail.shareText.getText()).getSpans(0, detail.shareText.length(), ClickableSpan.class).length == 1);
        Spanned text = (Spanned) detail.shareText.getText();
        ClickableSpan link = text.getSpans(0, text.length(), ClickableSpan.class)[0];
        assertEquals("王医生的分享", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
        // The text is on screen at the default window size, and its link opens the page.
        Rect shown = new Rect();
        assertTrue(detail.shareText.getHeight() > 0 && detail.shareText.getGlobalVisibleRect(shown)
                && shown.height() >= detail.shareText.getHeight());
        // Robolectric's legacy text layout places no touch on these words, so the tap goes to the span itself.
        link.onClick(detail.shareText);
        WebViewActivity web = start(WebViewActivity.class, shadowOf(detail).getNextStartedActivity());
        // The page at the URL given to the WebView must hold the author's name, the share text and
        // the comment.
        String page = fetch(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertTrue(page, page.contains("@王医生") && page.contains("肺癌术后第一年每三个月复查一次胸部CT") && page.contains("李明：谢谢王医生，很有用。"));
    }

    @Test
    public void anAtNameInACommentOpensThatUsersProfile() {
        loginAs("1004", "zhaoxia");
        ShareDetail detail = open("化疗期间饮食");
        TextView comment = (TextView) detail.shareComments.getChildAt(0).findViewById(R.id.share_comment_item_comment);
        Spanned text = (Spanned) comment.getText();
        // The first comment's text must carry an AtSpan over the @ name. Clicking that span starts
        // the profile screen.
        AtSpan name = text.getSpans(0, text.length(), AtSpan.class)[0];
        assertEquals("@李明", text.subSequence(text.getSpanStart(name), text.getSpanEnd(name)).toString());
        name.onClick(comment);
        UserInfoActivity profile = start(UserInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        TextView nickname = (TextView) profile.findViewById(R.id.tvNick);
        waitFor(() -> "李明".equals(nickname.getText().toString()) && !profile.isShowNotify());
        assertFalse(profile.isFinishing());
        // On another user's profile, bnEdit follows that user, so a row with follower 1004 and
        // followed 1001 must appear.
        profile.findViewById(R.id.bnEdit).performClick();
        waitFor(() -> !server.where("share_follows", "uid", "1004", "tuid", "1001").isEmpty());
        server.table("share_follows").clear();
    }

    @Test
    public void deletesOnesOwnShare() {
        // deepCopy lets the test change sid and content without altering row 3, which the last
        // assertion checks is still present.
        JsonObject mine = server.where("share_shares", "sid", "3").get(0).deepCopy();
        mine.addProperty("sid", "9101");
        mine.addProperty("content", "一条要删除的分享");
        mine.addProperty("coords", "");
        server.table("share_shares").add(mine);
        loginAs("1001", "liming");
        ShareDetail detail = open("一条要删除的分享");
        // The delete button shows only on one's own share; the first test checks that it is hidden
        // on another author's.
        assertEquals(View.VISIBLE, detail.btnDel.getVisibility());
        detail.btnDel.performClick();
        confirm();
        waitFor(detail::isFinishing);
        assertTrue(server.where("share_shares", "sid", "9101").isEmpty());
        assertFalse(server.where("share_shares", "sid", "3").isEmpty());
    }
}
