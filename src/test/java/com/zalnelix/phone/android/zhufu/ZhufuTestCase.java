/*
 * Holds the shared helpers for these tests. The login state lives in the default prefs, and
 * screens are built with Robolectric up to resumed. Robolectric's TabHost never starts a tab's
 * screen. Tests therefore open a tab by starting the class named in the tab's intent with that
 * same intent, nesting this for hosts inside hosts.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalnelix.phone.android.BackendTestCase;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Helpers of the news and community part's tests. */
public abstract class ZhufuTestCase extends BackendTestCase {

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Logs a user in as the part's login does (the prefs it writes). */
    static void loginAs(String uid, String username, String nickname) {
        // Committed synchronously, so a screen started right after sees the user as logged in.
        prefs().edit().putString("login_userid", uid).putString("login_username", username)
                .putString("login_usernickname", nickname).putLong("login_dateline", System.currentTimeMillis()).commit();
    }

    /** The tab host as Home's news item opens it (HomeMenuClickListener's extras). */
    static MainTabActivity openMainTabs() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabActivity.class);
        intent.putExtra("App_packname", RuntimeEnvironment.getApplication().getPackageName());
        intent.putExtra("user_log", "com.zalnelix.phone.android.tumor.activitys.UserLogin");
        // setup runs create, start and resume and makes the activity visible, so its views are
        // laid out before the test clicks.
        return Robolectric.buildActivity(MainTabActivity.class, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent a tab holds (Robolectric's TabHost keeps the tabs and starts none). */
    static Intent tabIntent(TabActivity host, String tag) {
        TabHost.TabSpec spec = shadowOf(host.getTabHost()).getSpecByTag(tag);
        // An unknown tag gives null here, so openTab needs a tag the host has.
        return spec == null ? null : shadowOf(spec).getContentAsIntent();
    }

    /** Starts a tab's screen with the intent the tab holds, as the TabHost does when it shows it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T openTab(TabActivity host, String tag) {
        Intent intent = tabIntent(host, tag);
        try {
            // The tab's intent must name its class explicitly. The cast is unchecked, so T must
            // match the class the tab starts.
            return start((Class<T>) Class.forName(intent.getComponent().getClassName()), intent);
        } catch (ClassNotFoundException e) {
            // Wraps the checked exception so that the test simply fails.
            throw new AssertionError(e);
        }
    }

    /** The label and count that a profile's entry shows, once it is at least a finger's height (48dp). */
    static List<String> entry(View entry) {
        // At a density of 1.5, for example, the entry must be at least 72 pixels tall.
        assertTrue(entry.getHeight() >= 48 * entry.getResources().getDisplayMetrics().density);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) entry).getChildCount(); i++) {
            // Every child must be a TextView, and the texts come in child order, which is label
            // then count for the entries these tests read.
            texts.add(((TextView) ((ViewGroup) entry).getChildAt(i)).getText().toString());
        }
        return texts;
    }
}
