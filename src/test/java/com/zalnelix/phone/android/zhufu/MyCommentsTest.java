package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.model.Share;

import org.junit.Test;

/** Issue 12, job 6: my comments, from the messages tab. */
public class MyCommentsTest extends ZhufuTestCase {

    @Test
    public void listsMyCommentsAndOpensTheirShare() {
        loginAs("1001", "liming", "李明");
        MessageActivity messages = openTab(openMainTabs(), "message");
        MyCommentsActivity mine = openTab(messages, "comments");
        waitFor(() -> mine.inited);
        ListView list = (ListView) mine.findViewById(android.R.id.list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("共1条评论", ((TextView) mine.findViewById(R.id.mycomments_abs)).getText().toString());
        assertEquals("谢谢王医生，很有用。", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.comment_content)).getText().toString());

        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(ShareDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", ((Share) detail.getSerializableExtra("share")).sid);
    }
}
