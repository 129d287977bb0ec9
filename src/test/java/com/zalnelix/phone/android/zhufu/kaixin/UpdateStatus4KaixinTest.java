/*
 * Forwards a share to Kaixin. The share detail's Kaixin button starts the status screen, passing
 * the text in its "status" extra. The first send finds no token and opens the sign-in dialog,
 * which the auth helper completes. The second send posts the status, which appears as a new row in
 * the server's records table.
 */
package com.zalnelix.phone.android.zhufu.kaixin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanterel.connect.AuthDialog;
import com.lanterel.connect.KaixinAuthTest;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.share.ShareDetail;
import com.zalnelix.phone.android.share.model.Share;
import com.zalnelix.phone.android.zhufu.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A share forwarded to Kaixin from its detail, after signing in to Kaixin. */
public class UpdateStatus4KaixinTest extends BackendTestCase {

    @Test
    public void signsInToKaixinThenPostsTheStatus() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Share share = new Share();
        share.sid = "2";
        share.content = "化疗期间饮食宜清淡，少量多餐，注意补充蛋白质。";
        ShareDetail detail = Robolectric.buildActivity(ShareDetail.class, new Intent(app, ShareDetail.class).putExtra("share", share)).setup().get();
        // The detail is waited on until its loading notice is gone, and only then is its button
        // used.
        waitFor(() -> !detail.isShowNotify());
        detail.findViewById(R.id.share_detail_comments_share_kaixin).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        String status = intent.getStringExtra("status");
        UpdateStatus4KaixinActivity kaixin = Robolectric.buildActivity(UpdateStatus4KaixinActivity.class, intent).setup().get();

        // Not signed in yet: send opens the Kaixin sign-in, which the host completes with a token.
        kaixin.findViewById(R.id.btnSend).performClick();
        KaixinAuthTest.browse((AuthDialog) ShadowDialog.getLatestDialog());
        TextView account = kaixin.findViewById(R.id.nickName);
        // Once signed in, the screen names the current account.
        waitFor(() -> account.getText().toString().startsWith("当前账号：开心用户"));

        List<JsonObject> records = server.table("sdk_kaixin_records");
        // Earlier rows are skipped by index, so only this send's row is read.
        int before = records.size();
        kaixin.findViewById(R.id.btnSend).performClick();
        waitFor(kaixin::isFinishing);
        // The posted content must be exactly the status text the detail handed over.
        assertEquals(status, records.get(before).get("content").getAsString());
    }
}
