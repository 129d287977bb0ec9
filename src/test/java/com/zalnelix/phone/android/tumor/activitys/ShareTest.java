/*
 * Exercises the share paths of the detail screens under Robolectric. A share click either records
 * a post in UMSnsService.shares, starts SharesinaActivity or UpdateStatus4KaixinActivity with the
 * share text, or starts an intent wrapping an ACTION_SEND. Recorded lists keep entries from
 * earlier tests, so each check reads by index from the list's size taken just before its own
 * clicks. The Sina and Kaixin tests need two send clicks: the first authorises or binds the
 * account, and only the second posts. After the post, the test waits for the screen to finish and
 * then checks the posted status or the server's record.
 */
package com.zalnelix.phone.android.tumor.activitys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lanterel.connect.AuthDialog;
import com.lanterel.connect.KaixinAuthTest;
import com.umeng.api.sns.UMSnsService;
import com.weibo.sdk.android.api.StatusesAPI;
import com.zalnelix.phone.android.tumor.R;
import com.zalnelix.phone.android.tumor.SharesinaActivity;
import com.zalnelix.phone.android.tumor.TumorTestCase;
import com.zalnelix.phone.android.tumor.UpdateStatus4KaixinActivity;
import com.zalnelix.phone.android.tumor.utils.SessionManager;
import com.zalnelix.phone.android.tumor.utils.ShareCallback;
import com.zalnelix.phone.android.tumor.utils.ShareUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing: the detail screens' share buttons, Sina Weibo and Kaixin. */
public class ShareTest extends TumorTestCase {

    /** A share button of a detail screen: the screens look their buttons up by these ids. */
    static View button(android.app.Activity screen, int id) {
        // The view is never attached to the screen; the listeners receive it as the clicked view,
        // and it carries only the id.
        View view = new View(screen);
        view.setId(id);
        return view;
    }

    @Test
    public void detailScreensShareTheirTextThroughTheShareSdk() {
        // The WHO grade and body-surface screens, made as their callers start them; only the
        // share listeners they bind are used here (their pages belong to other tests).
        Body_Surface surface = Robolectric.buildActivity(Body_Surface.class, new Intent(app(), Body_Surface.class)).get();
        // The screen is only built, not created, so the listener is driven directly instead of
        // through the screen's own buttons.
        BodySurfaceShareClickListener share = new BodySurfaceShareClickListener(surface);
        // Shares from earlier tests stay in the list, so this click's share sits at index before
        // and the Renren one at before + 1.
        int before = UMSnsService.shares.size();
        share.onClick(button(surface, R.id.share_tWeibo));
        UMSnsService.Share shared = UMSnsService.shares.get(before);
        assertEquals(UMSnsService.SHARE_TO.TENC, shared.to);
        assertTrue(shared.text, shared.text.contains("体表面积计算"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        share.onClick(button(surface, R.id.share_renren));
        assertEquals(UMSnsService.SHARE_TO.RENR, UMSnsService.shares.get(before + 1).to);

        // The WHO grade's Weibo button opens the Sina share with the grade's text; its phone
        // button hands the text to the system's send screen.
        WHO_Third who = Robolectric.buildActivity(WHO_Third.class,
                new Intent(app(), WHO_Third.class).putExtra("name", "便秘")).get();
        // buildActivity(...).get() does not run onCreate, so the extra is never read; itemName is
        // set by hand because the share text must contain it.
        who.itemName = "便秘";
        new WhoShareClickListener(who).onClick(button(who, R.id.share_weibo));
        // getNextStartedActivity consumes the intent, so the later call on the phone button sees
        // only that button's start.
        Intent sina = shadowOf(who).getNextStartedActivity();
        assertEquals(SharesinaActivity.class.getName(), sina.getComponent().getClassName());
        assertTrue(sina.getStringExtra("status"), sina.getStringExtra("status").contains("便秘"));
        new WhoShareClickListener(who).onClick(button(who, R.id.share_phone));
        // The started intent carries the real send intent in EXTRA_INTENT, and the text check runs
        // on that inner intent.
        Intent send = shadowOf(who).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("便秘"));
    }

    @Test
    public void doctorAndCarboplatinButtonsShareToTheirPlatforms() {
        // The ids are passed in the helper's order: SMS, Sina, Renren, Tencent, Kaixin. For Carbo
        // that makes imageView2 the Sina button and imageView the Kaixin one.
        sharesToEachPlatform(FavoritesTest.openDoctor(), "医生1", R.id.menu_share_qf_btn, R.id.menu_share_qf_btn1,
                R.id.menu_share_qf_btn2, R.id.menu_share_qf_btn3, R.id.menu_share_qf_btn4);
        sharesToEachPlatform(CalculatorTest.openCalculator(1, Carbo.class), "卡铂剂量计算", R.id.imageView1,
                R.id.imageView2, R.id.imageView3, R.id.imageView4, R.id.imageView);
    }

    /** Clicks the screen's SMS, Sina, Renren, Tencent and Kaixin buttons; each shares the text naming {@code name}. */
    static void sharesToEachPlatform(Activity screen, String name, int sms, int sina, int renren, int tenc, int kaixin) {
        // SMS goes first because its EXTRA_TEXT becomes the expected text for every later
        // platform.
        screen.findViewById(sms).performClick();
        Intent send = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains(name));
        screen.findViewById(sina).performClick();
        assertEquals(text, ((TextView) next(screen, SharesinaActivity.class).findViewById(R.id.share_content)).getText().toString());
        // Taken after the Sina click, so only the Renren and Tencent posts are counted from here.
        int before = UMSnsService.shares.size();
        screen.findViewById(renren).performClick();
        screen.findViewById(tenc).performClick();
        assertEquals(UMSnsService.SHARE_TO.RENR, UMSnsService.shares.get(before).to);
        assertEquals(UMSnsService.SHARE_TO.TENC, UMSnsService.shares.get(before + 1).to);
        // Only the Tencent post's text is compared; the Renren post is checked for its target
        // alone.
        assertEquals(text, UMSnsService.shares.get(before + 1).text);
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        screen.findViewById(kaixin).performClick();
        assertEquals(text, ((TextView) next(screen, UpdateStatus4KaixinActivity.class).findViewById(R.id.share_content)).getText().toString());
    }

    @Test
    public void sinaWeiboAuthorisesThenPostsTheStatus() {
        // Clears any stored token so the Sina screen opens unauthenticated, whatever ran before.
        SessionManager.clear(app());
        Carbo carbo = CalculatorTest.openCalculator(1, Carbo.class);
        // imageView2 is the Sina button, as in the Carbo id order of the test above.
        carbo.findViewById(R.id.imageView2).performClick();
        SharesinaActivity sina = next(carbo, SharesinaActivity.class);
        TextView account = sina.findViewById(R.id.account_name);
        assertEquals("当前账号：尚未认证", account.getText().toString());

        // With no session, send authorises instead of posting, which flips the account label and
        // stores a valid token.
        sina.findViewById(R.id.send_button).performClick();
        assertEquals("当前账号：已认证", account.getText().toString());
        assertTrue(SessionManager.readAccessToken(app()).isSessionValid());

        // The index of this test's status in StatusesAPI.posted, which earlier posts may have
        // filled.
        int posted = StatusesAPI.posted.size();
        sina.findViewById(R.id.send_button).performClick();
        // Posting ends asynchronously by finishing the screen, so the test polls rather than
        // asserting at once.
        waitUntil(sina::isFinishing);
        assertTrue(StatusesAPI.posted.get(posted), StatusesAPI.posted.get(posted).contains("卡铂剂量计算"));
        // This success toast ends in "!", unlike the "分享成功" the SNS shares show.
        waitUntil(() -> "分享成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void kaixinBindsThenPostsTextAndPicture() throws Exception {
        WHO_Third who = Robolectric.buildActivity(WHO_Third.class,
                new Intent(app(), WHO_Third.class).putExtra("name", "便秘")).get();
        // Seven arbitrary bytes; only their round trip through the intent and their count in the
        // server record are checked.
        byte[] picture = { (byte) 0x89, 'P', 'N', 'G', 1, 2, 3 };
        // Calls shareTo directly with the Kaixin id and a picture, a path the screen buttons do
        // not take.
        ShareUtil.shareTo(who, R.id.share_kaixin, "肿瘤医生：开心分享", picture, new ShareCallback(who));
        UpdateStatus4KaixinActivity kaixin = next(who, UpdateStatus4KaixinActivity.class);
        assertArrayEquals(picture, kaixin.getIntent().getByteArrayExtra("picture"));

        // Not bound yet: send opens the Kaixin sign-in, which the host completes with a token.
        kaixin.findViewById(R.id.send_button).performClick();
        // Completes the sign-in dialog that the first send click opened, which gives the screen
        // its token.
        KaixinAuthTest.browse((AuthDialog) ShadowDialog.getLatestDialog());
        TextView account = kaixin.findViewById(R.id.account_name);
        // The account label changes only after the token arrives asynchronously.
        waitUntil(() -> account.getText().toString().startsWith("当前账号：开心用户"));

        // The table list is read live, so the new record appears at index before once the screen
        // finishes.
        List<JsonObject> records = server.table("sdk_kaixin_records");
        int before = records.size();
        kaixin.findViewById(R.id.send_button).performClick();
        waitUntil(kaixin::isFinishing);
        JsonObject record = records.get(before);
        assertEquals("肿瘤医生：开心分享", record.get("content").getAsString());
        // The server keeps the picture's byte count, 7 here, rather than the bytes themselves.
        assertEquals(picture.length, record.get("picture_bytes").getAsInt());
    }
}
