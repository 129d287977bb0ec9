/*
 * Edits user 1003's profile end to end. Follows are seeded on the server and the my-info screen's
 * counts are checked. The editor then changes the text fields and gender, picks a region through
 * three RegionList levels and picks a gallery image. The save is checked in the server's user row
 * and again back on my info. Because the test changes shared server rows, restoreUser puts the row
 * back from a deep copy taken at the start and clears the follows and the uploaded avatar.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.util.ResourceUtils;

import backend.UserCenterEndpoints;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** My profile from the "my info" tab, edited (text, gender, region, gallery avatar), kept by the server and shown. */
public class MyInfoTest extends ZhufuTestCase {

    @SuppressWarnings("unchecked")
    static <T> T view(Activity activity, String name) {
        // Finds a view by its resource name through ResourceUtils. The cast is unchecked, so a
        // wrong type fails at the caller's assignment.
        return (T) ResourceUtils.getResourceView(activity, name);
    }

    /**
     * Set at the very start of the test; restoreUser reads it, so it must be assigned before
     * anything can fail.
     */
    private JsonObject saved;

    /** Other tests read user 1003 as the data file has it: it is put back after this one, and the follows added go. */
    @After
    public void restoreUser() {
        JsonObject user = server.where("usercenter_users", "uid", "1003").get(0);
        // Dropping keys the snapshot lacks removes fields the save added. The loop then restores
        // the rest, and the same JsonObject stays in the table.
        user.keySet().removeIf(key -> !saved.has(key));
        for (String key : saved.keySet()) {
            user.add(key, saved.get(key));
        }
        UserCenterEndpoints.AVATARS.remove("1003");
        server.table("share_follows").clear();
    }

    @Test
    public void editProfileWithRegionAndGalleryAvatar() {
        // A deep copy, so later changes to the row cannot reach the snapshot.
        saved = server.where("usercenter_users", "uid", "1003").get(0).deepCopy();
        loginAs("1003", "zhanghushi", "张护士");
        // Each pair is uid following tuid: 1003 follows one user and three users follow 1003,
        // which gives the counts 1 and 3 below.
        for (String[] follow : new String[][] {{"1003", "1002"}, {"1002", "1003"}, {"1001", "1003"}, {"1004", "1003"}}) {
            JsonObject row = new JsonObject();
            row.addProperty("uid", follow[0]);
            row.addProperty("tuid", follow[1]);
            server.table("share_follows").add(row);
        }
        // The myinfo tab is itself a tab host, and main_myinfo is the tab inside it.
        MyInfoActivity info = openTab(openTab(openMainTabs(), "myinfo"), "main_myinfo");
        waitFor(() -> info.myUsername.getText().length() > 0);
        assertEquals("张护士", info.myUsername.getText().toString());
        // Each entry with its label and count; a tap on one opens its list.
        assertEquals(List.of("关注", "1"), entry(info.myAttention));
        assertEquals(List.of("粉丝", "3"), entry(info.myFans));
        assertEquals(List.of("标签", "0"), entry(info.myTags));
        assertEquals(List.of("分享", "5"), entry(info.myShares));
        assertEquals(List.of("好友", "1"), entry(info.myFriendlist));
        assertEquals(List.of("黑名单"), entry(info.myBlacklist));
        info.myFans.performClick();
        Intent fans = shadowOf(info).getNextStartedActivity();
        assertEquals(UserListActivity.class.getName(), fans.getComponent().getClassName());
        // The fans list is opened with type 0.
        assertEquals(0, fans.getIntExtra("type", -1));

        info.btnEdit.performClick();
        ShadowActivity.IntentForResult edit = shadowOf(info).getNextStartedActivityForResult();
        MyInfoEditor editor = start(MyInfoEditor.class, edit.intent);
        EditText nickname = view(editor, "et_nickname_info");
        assertEquals("张护士", nickname.getText().toString());
        nickname.setText("张小护");
        ((EditText) view(editor, "et_intro_info")).setText("肿瘤科护士");
        ((EditText) view(editor, "et_signature_info")).setText("每天进步一点");
        ((RadioGroup) view(editor, "et_gender_info")).check(R.id.et_gender_info_man);

        // region: city, district, circle, each level a RegionList of its own
        ((TextView) view(editor, "et_change_location")).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        // pickRegions chooses the three names in turn through RegionList; its result is delivered
        // to the editor as the picker's OK result.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, pickRegions(RegionList.class, list -> list.regions, pick.intent, "上海", "浦东新区", "陆家嘴"));
        // The address joins the three levels with no separator.
        assertEquals("上海浦东新区陆家嘴", ((TextView) view(editor, "et_address_info")).getText().toString());

        // avatar from the gallery
        ((TextView) view(editor, "et_change_avatar")).performClick();
        // Item 1 of the avatar dialog is the gallery choice, as the ACTION_PICK check below
        // confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent gallery = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/internal/images/media/9");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real PNG is served for the picked uri, so the editor has an image it can decode.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(editor.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(editor).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        // The editor prepares the upload file asynchronously; saving before the file exists would
        // send no avatar.
        waitFor(() -> editor.imageUpload.exists());

        editor.getTitleButtonRight().performClick();
        waitFor(editor::isFinishing);
        JsonObject user = server.where("usercenter_users", "uid", "1003").get(0);
        assertEquals("张小护", user.get("nickname").getAsString());
        // Checking the man radio button saves gender as "1".
        assertEquals("1", user.get("gender").getAsString());
        assertEquals("肿瘤科护士", user.get("introduce").getAsString());
        assertEquals("每天进步一点", user.get("user_center_signature").getAsString());
        assertEquals("上海", user.get("residecity").getAsString());
        assertEquals("陆家嘴", user.get("residecommunity").getAsString());
        assertTrue(UserCenterEndpoints.AVATARS.containsKey("1003"));

        // back on my info, the profile shows the change
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        waitFor(() -> "张小护".equals(info.myUsername.getText().toString()));
        assertEquals("上海浦东新区陆家嘴", info.myAddress.getText().toString());
        assertEquals("每天进步一点", info.mySignature.getText().toString());
        assertEquals("肿瘤科护士", info.myIntro.getText().toString());
        assertTrue(info.userAvatar != null);
    }
}
