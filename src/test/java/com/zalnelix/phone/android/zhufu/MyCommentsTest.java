/*
 * Logs in as user 1001 and opens the comments list under the messages tab. It checks that the list
 * shows only comments others left on this user's shares, each with the share's text quoted. It
 * also checks that tapping a row opens ShareDetail for that share. The rows come from the test
 * server's tables through the ZhufuTestCase helpers.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.model.Share;

import org.junit.Test;

/** My comments (the comments on my shares), from the messages tab. */
public class MyCommentsTest extends ZhufuTestCase {

    @Test
    public void listsMyCommentsAndOpensTheirShare() {
        loginAs("1001", "liming", "李明");
        MessageActivity messages = openTab(openMainTabs(), "message");
        MyCommentsActivity mine = openTab(messages, "comments");
        // inited marks the end of the first load; the list is only read after it.
        waitFor(() -> mine.inited);
        ListView list = (ListView) mine.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("共1条评论", ((TextView) mine.findViewById(R.id.mycomments_abs)).getText().toString());
        // liming's own comment on another's share (cid 1) is not listed; 张护士's on his share is.
        android.view.View row = list.getAdapter().getView(0, null, list);
        assertEquals("张护士", ((TextView) row.findViewById(R.id.comment_author)).getText().toString());
        assertEquals("恭喜！继续保持。", ((TextView) row.findViewById(R.id.comment_content)).getText().toString());
        assertEquals("回复我的分享：“今天去医院复查，指标都正常，谢谢大家的鼓励！@王医生”",
                ((TextView) row.findViewById(R.id.comment_sharecontent)).getText().toString());

        // A null view is enough because the click handler works from the position.
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(ShareDetail.class.getName(), detail.getComponent().getClassName());
        // The share opened is the one the comment was left on, sid 3, carried as a serialized
        // Share extra.
        assertEquals("3", ((Share) detail.getSerializableExtra("share")).sid);
    }
}
