/*
 * Holds the static helpers the user-centre tests share, along with the hub's own test. login
 * writes the prefs keys the app's login writes. start runs an activity through its whole start-up.
 * view, choose and confirm reach a screen or the latest AlertDialog by id name or item index, so
 * callers need no R fields. The hub test checks the unread-badge arithmetic and the entries that
 * app 27 hides.
 */
package com.zalnelix.phone.android.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.zalnelix.phone.android.BackendTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The hub as Home's user-centre button opens it, with its entries and the unread badge. */
public class UserCenterIndexTest extends BackendTestCase {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Logs a user in through the prefs the app's login writes. */
    static void login(String uid, String username) {
        // commit writes the prefs before returning, so a screen started right after reads the new
        // user.
        prefs().edit().putString("login_userid", uid).putString("login_username", username).commit();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // first loads are under way when it returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The hub as tumor's UserCenterClickListener opens it (appid: the Pull_app_id string, as that listener reads it). */
    static UserCenterIndex openHub() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserCenterIndex.class);
        intent.putExtra("login_activity_name", "com.zalnelix.phone.android.tumor.activitys.UserLogin");
        intent.putExtra("appid", appId());
        return start(UserCenterIndex.class, intent);
    }

    /** A view of the screen (or, with null, of the latest dialog) by its id name. */
    static View view(Activity activity, String name) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
        // With null, this reads the latest AlertDialog, so it needs one to have been shown.
        return activity != null ? activity.findViewById(id) : ShadowAlertDialog.getLatestAlertDialog().findViewById(id);
    }

    static void choose(int item) {
        // Clicks a list item of the latest AlertDialog by its index, as a user picking an option
        // would.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    static void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The 50 ms settle lets the click handler and the work it posts run before the caller
        // reads the screen.
        settle(50);
    }

    @Test
    public void hubShowsEntriesAndTheNewMessagesSinceLastTime() {
        login("1001", "liming");
        // one message seen last time; the server holds three for 1001 in app 27
        prefs().edit().putString("message_count", "1").commit();
        UserCenterIndex index = openHub();
        // The badge is made only after the count arrives, so the wait is for it to exist.
        waitFor(() -> index.badge != null);
        // 3 on the server minus 1 stored gives 2, and the stored count becomes 3.
        assertEquals("2", index.badge.getText().toString());
        assertEquals(View.VISIBLE, index.badge.getVisibility());
        assertEquals("3", prefs().getString("message_count", ""));
        assertEquals(View.GONE, index.healthinfo.getVisibility()); // app 27 hides it
        assertEquals(View.GONE, index.mydoctor.getVisibility());
        index.myinfo.performClick();
        assertEquals(Myinfo.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        // nothing new since: no badge shows
        UserCenterIndex again = openHub();
        waitFor(() -> "0".equals(again.send_count));
        settle(100);
        assertTrue(again.badge == null || again.badge.getVisibility() != View.VISIBLE);
    }
}
