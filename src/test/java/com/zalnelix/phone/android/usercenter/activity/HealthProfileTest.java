/*
 * Drives the health-profile screens end to end under Robolectric against the test backend, then
 * checks the rows the backend stored. Each test logs in as a fixture user, opens the list through
 * openList, and reaches the add or detail screen by starting the intent the list recorded.
 * Asynchronous work is awaited with waitFor, and results from child screens are handed back by
 * hand with receiveResult. Two tests shut down the shared HTTP client so requests fail, and
 * destroy the global context in a finally block afterward.
 */
package com.zalnelix.phone.android.usercenter.activity;

import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.choose;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.confirm;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.login;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.start;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.usercenter.bean.City;
import com.zalnelix.phone.android.usercenter.utils.GlobalContext;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Health profiles: list, add with its pickers, view and edit, delete. */
public class HealthProfileTest extends BackendTestCase {

    /** The phone's address book: one contact, id 7. */
    public static class Contacts extends ContentProvider {
        /**
         * Answers every query with the columns display_name and data1, whatever the URI or
         * projection; the first selection argument is read as the contact id, so a caller must
         * pass one.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"display_name", "data1"});
            // Only id 7 yields a row; any other id gives an empty cursor with the same columns.
            if ("7".equals(args[0])) {
                cursor.addRow(new Object[] {"王芳", "13912345678"});
            }
            return cursor;
        }

        /**
         * onCreate returns true so Robolectric accepts the provider; the write methods change
         * nothing and report no rows.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Health_Profile as the hub's health entry opens it. */
    static Health_Profile openList() {
        Health_Profile list = start(Health_Profile.class, new Intent(RuntimeEnvironment.getApplication(), Health_Profile.class));
        // The list loads asynchronously; polling until the loading view is gone ensures typedata
        // is filled before callers inspect it.
        waitFor(() -> list.loading.getVisibility() == View.GONE);
        return list;
    }

    @Test
    public void listAndAddAProfileWithItsPickers() {
        login("1001", "liming");
        Robolectric.setupContentProvider(Contacts.class, "com.android.contacts");
        Health_Profile list = openList();
        assertEquals(1, list.typedata.size());

        view(list, "btn_add").performClick();
        // Clicking add only records the intent, so the activity is started here from it to run its
        // lifecycle.
        Add_Profile add = start(Add_Profile.class, shadowOf(list).getNextStartedActivity());
        // data holding one entry marks the add screen's own load as done before any picker is
        // used.
        waitFor(() -> add.data.size() == 1);
        // the person I care for fills name, gender and birthday
        view(add, "relationship_layout").performClick();
        // The relationship choice also fills the name; the saved row is later found by
        // relationship 父亲 and this user's uid.
        choose(1);
        assertEquals("李大山", add.name_TextView.getText().toString());
        // urgent contact's phone from the address book
        view(add, "urgent_phone_layout").performClick();
        // No activity is passed because the contacts option is not among Add_Profile's own views.
        view(null, "contacts_layout").performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The pick result is fed back as RESULT_OK with contact 7's URI; Add_Profile then queries
        // Contacts, whose single row supplies the phone number checked at the end.
        shadowOf(add).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        // city from the city database, found by its short spelling
        view(add, "city_layout").performClick();
        ShadowActivity.IntentForResult city = shadowOf(add).getNextStartedActivityForResult();
        CitySelector selector = start(CitySelector.class, city.intent);
        // Entry 0 is a header labelled +热门城市, not a city.
        assertEquals("+热门城市", ((City) selector.list.get(0)).getCityName());
        ((EditText) view(selector, "autocomplete")).setText("hz");
        ListView cities = (ListView) view(selector, "list_view");
        // The short spelling hz narrows the list to exactly one match, which is clicked next.
        assertEquals(1, cities.getAdapter().getCount());
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        // The selector's result code and intent are copied back to Add_Profile by hand, as the two
        // activities were started separately.
        shadowOf(add).receiveResult(city.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
        // height and a surgery
        view(add, "shengao_layout").performClick();
        ((SeekBar) view(null, "lowest_seekbar")).setProgress(142);
        // The saved record is expected to hold 172厘米 for this progress of 142, so the raw seek bar
        // value is not what gets stored.
        confirm();
        view(add, "add_shoushu_linearLayout").performClick();
        ((EditText) view(null, "message_editText")).setText("白内障手术");
        confirm();
        // a second surgery, corrected after it was added
        view(add, "add_shoushu_linearLayout").performClick();
        ((EditText) view(null, "message_editText")).setText("阑尾");
        confirm();
        ((ViewGroup) add.shoushu_TableLayout.getChildAt(1)).getChildAt(1).performClick();
        ((EditText) view(null, "message_editText")).setText("阑尾切除术");
        confirm();

        view(add, "btn_ok").performClick();
        // Saving is asynchronous, so the test polls until the screen finishes before reading the
        // backend.
        waitFor(add::isFinishing);
        JsonObject saved = server.where("usercenter_health", "uid", "1001", "relationship", "父亲").get(0);
        assertEquals("李大山", saved.get("uname").getAsString());
        assertEquals("1940-03-02", saved.get("birthday").getAsString());
        assertEquals("13912345678", saved.get("urgent_phone").getAsString());
        assertEquals("杭州", saved.get("city").getAsString());
        assertEquals("172厘米", saved.get("height").getAsString());
        // Surgeries live in their own table keyed by the new profile's id and come back in entry
        // order, the corrected one only in its edited form.
        List<JsonObject> surgeries = server.where("usercenter_surgery", "profile_id", saved.get("id").getAsString());
        assertEquals(2, surgeries.size());
        assertEquals("白内障手术", surgeries.get(0).get("content").getAsString());
        assertEquals("阑尾切除术", surgeries.get(1).get("content").getAsString());
        // After saving, the add screen starts the list again.
        assertEquals(Health_Profile.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void viewEditAndDeleteAProfile() {
        login("1003", "zhanghushi");
        Health_Profile list = openList();
        // Row 0 of user 1003's list is the profile with id 2, as the backend checks below show.
        list.list.performItemClick(null, 0, 0);
        Health_Profile_Detail detail = start(Health_Profile_Detail.class, shadowOf(list).getNextStartedActivity());
        // Waiting for the surgery table as well ensures row 0 exists before it is clicked.
        waitFor(() -> detail.loading_layout.getVisibility() == View.GONE && detail.shoushu_TableLayout.getChildCount() > 0);
        assertEquals("张护士", detail.name_TextView.getText().toString());
        assertEquals("163厘米", detail.shengao_TextView.getText().toString());

        view(detail, "xuexing_layout").performClick();
        // Entry 3 of the blood type picker is expected to be saved as O once btn2 is pressed.
        choose(3);
        // the surgery row's text sits in its second cell
        ((ViewGroup) detail.shoushu_TableLayout.getChildAt(0)).getChildAt(1).performClick();
        ((EditText) view(null, "message_editText")).setText("扁桃体切除术（1996年）");
        confirm();
        view(detail, "btn2").performClick();
        // The wait is on the backend row itself, since nothing else here signals that the save
        // finished.
        waitFor(() -> "O".equals(server.where("usercenter_health", "id", "2").get(0).get("blood").getAsString()));
        assertEquals("扁桃体切除术（1996年）", server.where("usercenter_surgery", "profile_id", "2").get(0)
                .get("content").getAsString());

        view(detail, "btn1").performClick();
        // The confirm button belongs to the dialog, so its id is resolved by name through
        // resources and searched in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(view(detail, "btn1").getResources()
                .getIdentifier("btn_confirm", "id", detail.getPackageName())).performClick();
        waitFor(detail::isFinishing);
        assertTrue(server.where("usercenter_health", "id", "2").isEmpty());
    }

    @Test
    public void aDeleteWhoseRequestFailsSaysSoAndKeepsTheProfile() {
        login("1001", "liming");
        Health_Profile list = openList();
        list.list.performItemClick(null, 0, 0);
        Health_Profile_Detail detail = start(Health_Profile_Detail.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> detail.loading_layout.getVisibility() == View.GONE);
        // the connection is lost before the user confirms: the request gets no reply
        GlobalContext.getInstance().getHttpClient().getConnectionManager().shutdown();
        try {
            view(detail, "btn1").performClick();
            ShadowDialog.getLatestDialog().findViewById(detail.getResources().getIdentifier("btn_confirm", "id",
                    detail.getPackageName())).performClick();
            waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // This runs even if the wait times out, so later tests do not get the shut-down
            // client.
            GlobalContext.getInstance().destroy();
        }
        // On failure the screen stays open and profile 1 remains in the backend.
        assertFalse(detail.isFinishing());
        assertEquals(1, server.where("usercenter_health", "id", "1").size());
    }

    @Test
    public void aDeleteFromTheListWhoseRequestFailsSaysSo() {
        login("1001", "liming");
        Health_Profile list = openList();
        // the connection is lost before the user confirms a long-pressed row's delete
        GlobalContext.getInstance().getHttpClient().getConnectionManager().shutdown();
        try {
            // A long press on the first visible row opens the delete confirmation straight from
            // the list.
            list.list.getChildAt(0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(list.getResources().getIdentifier("btn_confirm", "id",
                    list.getPackageName())).performClick();
            waitFor(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            GlobalContext.getInstance().destroy();
        }
        assertEquals(1, server.where("usercenter_health", "id", "1").size());
    }

    @Test
    public void aSurgeryAddedThenDeletedIsNotSavedAndOneEditedIsSavedAsEdited() {
        login("1001", "liming");
        Health_Profile list = openList();
        list.list.performItemClick(null, 0, 0);
        Health_Profile_Detail detail = start(Health_Profile_Detail.class, shadowOf(list).getNextStartedActivity());
        waitFor(() -> detail.loading_layout.getVisibility() == View.GONE && detail.shoushu_TableLayout.getChildCount() > 0);
        view(detail, "add_shoushu_linearLayout").performClick();
        ((EditText) view(null, "message_editText")).setText("胆囊切除术");
        confirm();
        // The new surgery is the table's last row; its del_button asks for confirmation before
        // removing it.
        ViewGroup added = (ViewGroup) detail.shoushu_TableLayout.getChildAt(detail.shoushu_TableLayout.getChildCount() - 1);
        added.findViewById(detail.getResources().getIdentifier("del_button", "id", detail.getPackageName())).performClick();
        ShadowDialog.getLatestDialog().findViewById(detail.getResources().getIdentifier("btn_confirm", "id",
                detail.getPackageName())).performClick();
        // another one, corrected after it was added
        view(detail, "add_shoushu_linearLayout").performClick();
        ((EditText) view(null, "message_editText")).setText("肾结石");
        confirm();
        ((ViewGroup) detail.shoushu_TableLayout.getChildAt(detail.shoushu_TableLayout.getChildCount() - 1))
                .getChildAt(1).performClick();
        ((EditText) view(null, "message_editText")).setText("肾结石碎石术");
        confirm();
        view(detail, "btn2").performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // Profile 1 starts with one surgery; the added-then-deleted one is not saved and the
        // edited one adds a row, so 1 + 0 + 1 = 2, the new one last in its edited text.
        List<JsonObject> surgeries = server.where("usercenter_surgery", "profile_id", "1");
        assertEquals(2, surgeries.size());
        assertEquals("肾结石碎石术", surgeries.get(1).get("content").getAsString());
    }
}
