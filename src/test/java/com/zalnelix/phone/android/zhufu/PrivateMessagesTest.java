package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;

import org.junit.Test;

/** Issue 13, job 6: the inbox from the messages tab, a thread, and sending a text. */
public class PrivateMessagesTest extends ZhufuTestCase {

    @Test
    public void inboxThreadAndReply() {
        JsonObject pm = new JsonObject();
        pm.addProperty("uid", "1001");
        pm.addProperty("touid", "1002");
        pm.addProperty("message", "王医生，复查的结果出来了");
        pm.addProperty("add_time", "1355500000");
        server.table("share_pms").add(pm);
        loginAs("1002", "wangyisheng", "王医生");

        UserPmsActivity inbox = openTab(openTab(openMainTabs(), "message"), "messages");
        waitFor(() -> inbox.userPms != null && inbox.userPms.size() == 1);
        ListView list = (ListView) inbox.findViewById(R.id.lv_pms_list);
        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(inbox).getNextStartedActivity();
        assertEquals(PmConversation.class.getName(), opened.getComponent().getClassName());

        PmConversation thread = start(PmConversation.class, opened);
        waitFor(() -> thread.conversations.size() == 1);
        thread.etPmContent.setText("结果很好，继续观察");
        thread.findViewById(R.id.btn_pm_submit).performClick();
        waitFor(() -> server.where("share_pms", "uid", "1002", "touid", "1001").size() == 1);
        waitFor(() -> thread.conversations.size() == 2);
        server.table("share_pms").clear();
    }
}
