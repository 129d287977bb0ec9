/*
 * Checks the share list screens chosen by the "type" extra, and holds the helpers the other share
 * tests import. `start` builds an activity through Robolectric's full setup, and `loginAs` writes
 * the two login preferences the screens read. `list` opens ZalnelixShare for a type and an
 * optional keyword and waits for its first rows. The nearby test grants location permissions,
 * starts the type 9 screens and then simulates a fix, so each screen loads from that location.
 */
package com.zalnelix.phone.android.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.TextView;

import com.zalnelix.phone.android.BackendTestCase;
import com.zalnelix.phone.android.share.model.Share;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The share lists by type, the nearby shares and users, and ShareIndex. */
public class ShareListsTest extends BackendTestCase {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * `setup` runs create, start, resume and visible, so the returned activity is shown and its
     * views have sizes.
     */
    static <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Writes only id and username; nickname and avatar keep whatever earlier writes left.
     */
    static void loginAs(String uid, String username) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("login_userid", uid).putString("login_username", username).commit();
    }

    /**
     * The keyword is null for types other than search; the wait is for any row because each type
     * lists a different count.
     */
    private ZalnelixShare list(int type, String keyword) {
        Intent intent = new Intent(app, ZalnelixShare.class).putExtra("type", type).putExtra("keyword", keyword);
        ZalnelixShare list = start(ZalnelixShare.class, intent);
        waitFor(() -> list.mShares.size() > 0);
        return list;
    }

    @Test
    public void shareIndexOpensTheListOfTheChosenKind() {
        ShareIndex index = start(ShareIndex.class, new Intent(app, ShareIndex.class).putExtra("uid", "1001").putExtra("username", "liming"));
        // The hottest button starts the list with type 1 and passes on the uid from ShareIndex's
        // own intent.
        index.hotest.performClick();
        Intent opened = shadowOf(index).getNextStartedActivity();
        assertEquals(ZalnelixShare.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("type", -1));
        assertEquals("1001", opened.getStringExtra("uid"));
        ZalnelixShare list = start(ZalnelixShare.class, opened);
        waitFor(() -> list.mShares.size() == 20);
    }

    @Test
    public void listsByTypeSearchAndMyShares() {
        loginAs("1001", "liming");
        // A search (type 0 with a keyword) shows only the shares that hold it.
        ZalnelixShare search = list(0, "复查");
        // A search's title is the full-width "搜索：" prefix followed by the keyword.
        assertEquals("搜索：复查", search.titleView.getText().toString());
        // The row count must equal the number of fixture shares whose content holds the keyword,
        // so none is missed or added.
        assertEquals(server.where("share_shares").stream().filter(s -> s.get("content").getAsString().contains("复查")).count(),
                search.mShares.size());
        for (Object share : search.mShares) {
            assertTrue(((Share) share).content.contains("复查"));
        }
        // My shares (type 3) and the shares that mention me (type 5), for the logged-in user.
        assertEquals(app.getString(com.zalnelix.phone.android.zhufu.R.string.myshare), list(3, null).titleView.getText().toString());
        ZalnelixShare atMe = list(5, null);
        // The header text of the mentions list ends with "提到我".
        assertTrue(((android.widget.TextView) atMe.findViewById(com.zalnelix.phone.android.zhufu.R.id.share_main_abs)).getText().toString().endsWith("提到我"));
    }

    @Test
    public void nearbySharesAndUsersFromTheLocationFix() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A GPS fix at 39.96, 116.30 with 10 m accuracy and the current time.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.96);
        here.setLongitude(116.30);
        here.setAccuracy(10);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);

        // The screen is started before the fix and loads once it gets one.
        ZalnelixShares shares = start(ZalnelixShares.class, new Intent(app, ZalnelixShares.class).putExtra("type", 9));
        shadowOf(manager).simulateLocation(here);
        waitFor(() -> shares.mShares.size() > 0);
        // Nearest first: the share posted in Haidian, a few hundred metres away.
        assertEquals("3", ((Share) shares.mShares.get(0)).sid);
        // Every share with non-empty coords is listed, and none without them.
        assertEquals(server.where("share_shares").stream().filter(s -> s.has("coords") && !s.get("coords").getAsString().isEmpty()).count(),
                shares.mShares.size());
        // A share's text shows its emoticon as an image, not as its code.
        Object withEmoticon = shares.mShares.stream().filter(s -> "2".equals(((Share) s).sid)).findFirst().get();
        TextView text = (TextView) shares.mShareListView.getAdapter().getView(shares.mShares.indexOf(withEmoticon), null, shares.mShareListView)
                .findViewById(com.zalnelix.phone.android.zhufu.R.id.zalnelix_shares_item_content);
        assertTrue(text.getText() instanceof Spanned && ((Spanned) text.getText()).getSpans(0, text.length(), ImageSpan.class).length == 1);

        ZalnelixUsers users = start(ZalnelixUsers.class, new Intent(app, ZalnelixUsers.class).putExtra("type", 9));
        // A second fix after the users screen starts, since the first came before that screen
        // could receive it.
        shadowOf(manager).simulateLocation(here);
        waitFor(() -> users.mUsers.size() > 0);
        // User rows are maps keyed by the backend's field names; the nearest one is user 1001.
        Map<?, ?> nearest = (Map<?, ?>) users.mUsers.get(0);
        assertEquals("1001", nearest.get("c_uid"));
        assertEquals("李明", nearest.get("username"));
    }
}
