/*
 * Follows one feedback exchange through the screens and the backend's analysis_feedback table. A
 * question is sent with age and gender, the threads list and then the thread are opened, and a
 * reply is sent. A developer answer is then added to the table directly and must come back to the
 * device. text reads a TextView's text under a view; loaded waits until a screen's list adapter
 * holds the given number of rows.
 */
package com.zalnelix.phone.android.analysis.common;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.analysis.AnalysisTestCase;
import com.zalnelix.phone.android.analysis.utils.DeviceInfoUtil;
import com.zalnelix.phone.android.tumor.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FeedbackTest extends AnalysisTestCase {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static ListView loaded(Activity screen, int rows) {
        ListView list = screen.findViewById(R.id.listview);
        // Rows arrive through background loading, so the count is polled; a list that never
        // reaches it fails after 10 s.
        waitFor(() -> list.getAdapter().getCount() == rows);
        return list;
    }

    @Test
    public void feedbackThreadRepliesAndNewReplyNotice() {
        // Home's feedback item.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        FeedbackService.openFeedbackSDK(home);
        SendFeedback send = Robolectric.buildActivity(SendFeedback.class, shadowOf(home).getNextStartedActivity()).setup().get();
        send.umeng_fb_content.setText("服药后皮疹怎么办？");
        ((Spinner) send.findViewById(R.id.umeng_fb_age_spinner)).setSelection(3);
        ((Spinner) send.findViewById(R.id.umeng_fb_gender_spinner)).setSelection(2);
        // settle(0) idles the looper once, so the posted spinner selection events run before
        // submit reads them.
        settle(0);
        send.findViewById(R.id.umeng_fb_submit).performClick();
        waitFor(send::isFinishing);
        List<JsonObject> feedback = server.table("analysis_feedback");
        // The newest row is taken as this send, since the table may already hold rows from other
        // tests.
        JsonObject sent = feedback.get(feedback.size() - 1);
        assertEquals("服药后皮疹怎么办？", sent.get("msgContent").getAsString());
        // Positions 3 and 2 are indexes into the spinners' lists; the row stores the labels those
        // positions show, not the numbers.
        assertEquals("{\"age\":\"25～30岁\",\"gender\":\"女\"}", sent.get("userInfo").toString());

        // The list of threads shows it; the thread opens with its message and takes a reply.
        FeedbackConversations threads = Robolectric.buildActivity(FeedbackConversations.class,
                shadowOf(send).getNextStartedActivity()).setup().get();
        ListView list = loaded(threads, 1);
        assertEquals("服药后皮疹怎么办？", text(list.getAdapter().getView(0, null, list), R.id.umeng_fb_feedbackpreview));
        list.performItemClick(null, 0, 0);
        FeedbackConversation thread = Robolectric.buildActivity(FeedbackConversation.class,
                shadowOf(threads).getNextStartedActivity()).setup().get();
        loaded(thread, 1);
        thread.umeng_fb_editTxtFb.setText("是在第二个疗程出现的");
        thread.findViewById(R.id.umeng_fb_btnSendFb).performClick();
        loaded(thread, 2);
        // The same list is read again after the reply and is written to below, so the test relies
        // on table returning the server's live rows.
        JsonObject reply = feedback.get(feedback.size() - 1);
        assertEquals("userReply", reply.get("msgType").getAsString());
        assertEquals(sent.get("msgId"), reply.get("feedbackId"));

        // The developer answers; the poller brings the answer, shows it and marks the thread.
        JsonObject answer = reply.deepCopy();
        // The copy keeps feedbackId and the other reply fields. The answer gets the next msgId,
        // the developer type and this device's uid.
        answer.addProperty("msgId", reply.get("msgId").getAsLong() + 1);
        answer.addProperty("msgType", "devReply");
        answer.addProperty("msgContent", "请暂停用药并及时就医。");
        answer.addProperty("deviceUid", DeviceInfoUtil.getInstance(home).getDeviceUid());
        feedback.add(answer);
        // The new-reply check is enabled only after the answer is in the table, so it can find the
        // answer on its first poll.
        FeedbackService.enableNewReplyNotification(threads);
        waitFor(() -> shadowOf(home.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(home.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请暂停用药并及时就医。", text(popup, R.id.umeng_fb_new_dev_reply_box));
        // A freshly built threads screen must show the answer in its row's developer-reply view,
        // and make that view visible.
        ListView marked = loaded(Robolectric.buildActivity(FeedbackConversations.class).setup().get(), 1);
        View row = marked.getAdapter().getView(0, null, marked);
        assertEquals("请暂停用药并及时就医。", text(row, R.id.umeng_fb_dev_reply));
        assertEquals(View.VISIBLE, row.findViewById(R.id.umeng_fb_dev_reply).getVisibility());
    }
}
