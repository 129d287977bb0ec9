/*
 * Drives the comments screen as the share detail opens it, with the intent's "type" extra choosing
 * the list: 0 for a share's comments, 1 for the replies to one comment, 2 for the comments that
 * mention the logged-in user. `open` starts a screen and waits for an expected row count with
 * loading finished. `post` goes through the same text box and submit button a user would. Each
 * post is checked against the backend's share_comments rows. The test then removes the rows it
 * added, so other tests see the starting comments.
 */
package com.zalnelix.phone.android.share;

import static com.zalnelix.phone.android.share.ShareListsTest.loginAs;
import static com.zalnelix.phone.android.share.ShareListsTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.share.model.CommentItem;
import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.zhufu.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Comments, replies and comments that mention me; posting a comment and a reply. */
public class ShareCommentsTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The wait is on both the count and the end of loading, so a load still running cannot change
     * the list after the caller starts asserting.
     */
    private static ShareCommentsActivity open(Intent intent, int count) {
        ShareCommentsActivity comments = start(ShareCommentsActivity.class, intent);
        waitFor(() -> comments.comments.size() == count && !comments.isLoading());
        return comments;
    }

    /**
     * Sets the text and presses submit; anything sent comes back in the list only after a reload,
     * which is why callers wait on the size.
     */
    private static void post(ShareCommentsActivity comments, String text) {
        comments.shareCommentContent.setText(text);
        comments.shareCommentSubmit.performClick();
    }

    @Test
    public void commentsRepliesAndMentionsWithAPostOfEach() {
        loginAs("1004", "zhaoxia");
        // As the share's detail opens them: its "more comments" row.
        Share share = new Share();
        share.sid = "2";
        share.content = "化疗期间饮食宜清淡，少量多餐，注意补充蛋白质。";
        ShareDetail detail = start(ShareDetail.class, new Intent(app, ShareDetail.class).putExtra("share", share));
        waitFor(() -> detail.commentInit);
        detail.shareCommentsLoadmore.performClick();
        Intent opened = shadowOf(detail).getNextStartedActivity();
        assertEquals(0, opened.getIntExtra("type", -1));
        ShareCommentsActivity comments = open(opened, 1);
        assertEquals("@李明 我妈妈也在化疗，一起加油。", ((CommentItem) comments.comments.get(0)).comment);

        // An empty text is refused on the screen with a toast, and no row is added.
        post(comments, "");
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        post(comments, "谢谢分享");
        // The list grows from the one fixture comment to two once the new comment has been loaded
        // back.
        waitFor(() -> comments.comments.size() == 2);
        // Sent as the editor's HTML.
        assertEquals(1, server.where("share_comments", "sid", "2", "uid", "1004").stream()
                .filter(row -> Html.fromHtml(row.get("comment").getAsString()).toString().contains("谢谢分享")).count());

        // Replies to the first comment: the reply link opens them.
        View row = comments.list.getAdapter().getView(1, null, comments.list);
        row.findViewById(R.id.share_comment_author_reply).performClick();
        Intent replies = shadowOf(comments).getNextStartedActivity();
        // Type 1 marks a reply thread; its "cid" extra names the comment replied to, and the
        // replies stored on the server carry it as ccid.
        assertEquals(1, replies.getIntExtra("type", -1));
        String cid = replies.getStringExtra("cid");
        // A new thread starts empty, so `open` waits for zero rows with loading done.
        ShareCommentsActivity thread = open(replies, 0);
        post(thread, "一起加油");
        waitFor(() -> thread.comments.size() == 1);
        assertEquals(1, server.where("share_comments", "ccid", cid).stream()
                .filter(reply -> Html.fromHtml(reply.get("comment").getAsString()).toString().contains("一起加油")).count());

        // The comments that mention me (liming is the one named in comment 3).
        loginAs("1001", "liming");
        // Type 2 without a share id lists the comments mentioning the logged-in user, and one is
        // expected for liming.
        ShareCommentsActivity atMe = open(new Intent(app, ShareCommentsActivity.class).putExtra("type", 2), 1);
        assertEquals("3", ((CommentItem) atMe.comments.get(0)).cid);
        // Keeps only the rows with cid 1 to 4, dropping the comment and reply posted above, so the
        // shared table is back to its starting rows.
        server.table("share_comments").removeIf(added -> !added.get("cid").getAsString().matches("[1-4]"));
    }
}
