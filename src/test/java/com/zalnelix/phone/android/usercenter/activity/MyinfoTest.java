/*
 * Tests the My info screen, the care-people editor it opens, and MyInfoEdit, all against the test
 * backend, answering pickers through dialogs and delivering result Intents by hand. openMyInfo
 * reaches the screen through the hub's myinfo entry and waits for the username, so loaded fields
 * can be read. The editor only finishes when the server accepts, so tests wait on isFinishing for
 * success and on the toast text for a refusal. One test registers a fresh user and then switches
 * login to view that user's page.
 */
package com.zalnelix.phone.android.usercenter.activity;

import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.choose;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.login;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.start;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.BackendTestCase;

import backend.UserCenterEndpoints;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** My info, the people I care for, and editing my info (region picker, avatar). */
public class MyinfoTest extends BackendTestCase {

    static Myinfo openMyInfo() {
        UserCenterIndex index = UserCenterIndexTest.openHub();
        index.myinfo.performClick();
        Myinfo info = start(Myinfo.class, shadowOf(index).getNextStartedActivity());
        // The username fills only after the load returns, so a non-empty name means the screen's
        // data is in.
        waitFor(() -> info.username.getText().length() > 0);
        return info;
    }

    static String careRow(Myinfo info, int i) {
        // Each care row is read through the tag "relatonshaptext" on its relationship TextView,
        // which must match the tag the screen sets.
        return ((TextView) info.care_people_layout.getChildAt(i).findViewWithTag("relatonshaptext")).getText().toString();
    }

    @Test
    public void viewAddEditAndDeleteThePeopleICareFor() {
        login("1004", "zhaoxia");
        Myinfo info = openMyInfo();
        // User 1004 starts with one care person.
        waitFor(() -> info.care_people_layout.getChildCount() == 1);
        assertEquals("女", info.gendertext.getText().toString());
        assertEquals("1990年6月30日", info.birthdaytext.getText().toString());
        assertEquals("母亲", careRow(info, 0));

        info.addcareimgview.performClick();
        // The add button uses startActivityForResult, so the result must later go back to this
        // same request Intent.
        ShadowActivity.IntentForResult add = shadowOf(info).getNextStartedActivityForResult();
        UserCarePeopleActivity person = start(UserCarePeopleActivity.class, add.intent);
        person.relation.setText("父亲");
        person.name.setText("赵刚");
        person.gender.performClick();
        // Gender item 0 is saved as "1", and blood item 2 as "AB".
        choose(0);
        person.blood.performClick();
        choose(2);
        person.care_sure.performClick();
        // The editor finishes only after the server accepts the person.
        waitFor(person::isFinishing);
        JsonObject added = server.where("usercenter_care", "user_id", "1004", "relationship", "父亲").get(0);
        assertEquals("赵刚", added.get("name").getAsString());
        assertEquals("1", added.get("gender").getAsString());
        assertEquals("AB", added.get("blood").getAsString());
        // Robolectric does not return the editor's result, so it is delivered here; My info then
        // reloads to two rows.
        shadowOf(info).receiveResult(add.intent, Activity.RESULT_OK, null);
        waitFor(() -> info.care_people_layout.getChildCount() == 2);

        // edit the mother
        info.care_people_layout.getChildAt(0).performClick();
        // Tapping a row opens the editor with a plain start, already filled with that person.
        UserCarePeopleActivity mother = start(UserCarePeopleActivity.class, shadowOf(info).getNextStartedActivity());
        assertEquals("孙秀英", mother.name.getText().toString());
        mother.name.setText("孙秀兰");
        mother.care_sure.performClick();
        waitFor(mother::isFinishing);
        assertEquals("孙秀兰", server.where("usercenter_care", "user_id", "1004", "relationship", "母亲")
                .get(0).get("name").getAsString());

        // delete the father
        info.care_people_layout.getChildAt("父亲".equals(careRow(info, 0)) ? 0 : 1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> info.care_people_layout.getChildCount() == 1);
        assertTrue(server.where("usercenter_care", "user_id", "1004", "relationship", "父亲").isEmpty());
    }

    @Test
    public void aRefusedAddOrEditKeepsTheTypedPersonOnScreen() {
        login("1004", "zhaoxia");
        Myinfo info = openMyInfo();
        waitFor(() -> info.care_people_layout.getChildCount() == 1);
        // the mother is there already
        info.addcareimgview.performClick();
        // The relationship the user already has is refused, and the editor stays open with what
        // was typed.
        UserCarePeopleActivity person = start(UserCarePeopleActivity.class, shadowOf(info).getNextStartedActivityForResult().intent);
        person.relation.setText("母亲");
        person.name.setText("赵兰");
        person.gender.performClick();
        choose(1);
        person.care_sure.performClick();
        waitFor(() -> "添加失败，请检查信息是否有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(person.isFinishing());
        assertEquals("赵兰", person.name.getText().toString());

        info.care_people_layout.getChildAt(0).performClick();
        UserCarePeopleActivity mother = start(UserCarePeopleActivity.class, shadowOf(info).getNextStartedActivity());
        // An empty name is refused on edit as well.
        mother.name.setText("");
        mother.care_sure.performClick();
        waitFor(() -> "修改失败，请检查信息是否有误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(mother.isFinishing());
    }

    @Test
    public void aNewUserWithNoBirthdaySeesTheAgeUnsetOnTheirInfoAndTheirPage() {
        // fetch returns the uid the backend gives the new account.
        String uid = fetch("http://app.example/phone.php?mod=reg_new&username=xiaoli&password=pw2013&email=xiaoli@mail.example");
        login(uid, "xiaoli");
        Myinfo info = openMyInfo();
        // A user with no birthday sees "暂未设置" as their age.
        assertEquals("暂未设置", info.age.getText().toString());

        login("1001", "liming");
        // The page takes the viewed user's uid from "to_uid"; the empty image URL is passed as
        // given.
        CarePeoPleInfoActivity page = start(CarePeoPleInfoActivity.class, new Intent(info, CarePeoPleInfoActivity.class)
                .putExtra("imgurl", "").putExtra("name", "xiaoli").putExtra("to_uid", uid));
        waitFor(() -> "暂未设置".equals(page.age.getText().toString()));
    }

    @Test
    public void editMyInfoWithRegionAndGalleryAvatar() {
        login("1003", "zhanghushi");
        Myinfo info = openMyInfo();
        view(info, "center_set").performClick();
        MyInfoEdit edit = start(MyInfoEdit.class, shadowOf(info).getNextStartedActivity());
        assertEquals("张护士", edit.username.getText().toString());
        edit.username.setText("张小护");

        // region: city, district, circle, each level a RegionList of its own
        edit.edSelectRegion.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // pickRegions gets the RegionList class, how to read its regions, the first Intent and one
        // name per level; the three names come back joined with "-".
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, pickRegions(RegionList.class, list -> list.regions, pick.intent, "上海", "浦东新区", "陆家嘴"));
        assertEquals("上海-浦东新区-陆家嘴", edit.addressinfo.getText().toString());

        // avatar from the gallery
        view(edit, "et_change_avatar").performClick();
        // Item 1 of the avatar dialog is the gallery, which starts an ACTION_PICK request.
        choose(1);
        Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 400 by 300 PNG is served for the picked Uri through the shadow content resolver, so
        // the screen can decode it; imageUpload exists once the image is processed.
        Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(edit.getContentResolver()).registerInputStreamSupplier(picked,
                () -> new ByteArrayInputStream(png.toByteArray()));
        shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        waitFor(() -> edit.imageUpload.exists());

        // On the edit screen, center_set is the save button.
        view(edit, "center_set").performClick();
        waitFor(edit::isFinishing);
        JsonObject user = server.where("usercenter_users", "uid", "1003").get(0);
        assertEquals("张小护", user.get("nickname").getAsString());
        assertEquals("陆家嘴", user.get("residecommunity").getAsString());
        // Fields left alone keep their stored values, such as gender "2".
        assertEquals("2", user.get("gender").getAsString());
        // The upload is recorded under this user's uid.
        assertTrue(UserCenterEndpoints.AVATARS.containsKey("1003"));

        // back on my info, the change shows
        shadowOf(info).receiveResult(new Intent(info, MyInfoEdit.class), Activity.RESULT_OK, null);
        waitFor(() -> "张小护".equals(info.username.getText().toString()));
        assertEquals("上海-浦东新区-陆家嘴", info.address.getText().toString());
    }
}
