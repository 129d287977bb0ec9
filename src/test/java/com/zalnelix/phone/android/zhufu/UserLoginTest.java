/*
 * Robolectric tests that drive the UserLogin screen against the test server and check what a login
 * leaves in the shared preferences. Each test first clears the preferences, so any stored user id
 * comes from the steps that follow. The login helper opens a new UserLogin for each attempt and
 * only submits it, so each caller then waits for the result it needs (the handler queue draining,
 * the activity finishing, or a preference appearing). The intents that the activities record are
 * read from their Robolectric shadows; the QQ and Weibo pages are started by the test itself, and
 * their result is handed back by hand.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.zalnelix.phone.android.tumor.activitys.AccountTest;
import com.zalnelix.phone.android.tumor.activitys.OtherLogin;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The part's login from the more tab, a wrong and a right password, logout and switching user; QQ and Weibo sign-in. */
public class UserLoginTest extends ZhufuTestCase {

    /**
     * Starts a new UserLogin from the given intent, fills both fields and clicks the login button;
     * it returns before the login has finished.
     */
    private static UserLogin login(Intent intent, String username, String password) {
        UserLogin login = start(UserLogin.class, intent);
        login.mLoginText.setText(username);
        login.mPasswordText.setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void wrongThenRightPasswordThenLogoutAndSwitchUser() {
        // The permission is granted before any activity opens, so the screens started below find
        // it already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Clears the preferences so that no earlier login carries over; the empty user id checked
        // after the wrong password depends on this.
        prefs().edit().clear().commit();
        MoreActivity more = openTab(openMainTabs(), "more");
        more.userMgr.performClick();
        // getNextStartedActivity takes the intent off the shadow's queue; the same intent opens
        // both login attempts below.
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), opened.getComponent().getClassName());

        UserLogin wrong = login(opened, "wangyisheng", "doctor2013");
        // The login runs, and toasts, on the app's handler thread: the toasts are read once it is done.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // The countDown is queued on the handler behind the login's work, so the latch opens only
        // after that work and its toast have run.
        wrong.mApp.getHandler().post(done::countDown);
        waitFor(() -> done.getCount() == 0);
        assertTrue(ShadowToast.showedToast("登录失败，请重试"));
        assertFalse(wrong.isFinishing());
        // A failed login stores no user id.
        assertEquals("", prefs().getString("login_userid", ""));

        // A second, new UserLogin from the same intent, this time with the right password.
        UserLogin right = login(opened, "wangyisheng", "doctor2012");
        waitFor(right::isFinishing);
        assertEquals("1002", prefs().getString("login_userid", ""));
        assertEquals("王医生", prefs().getString("login_usernickname", ""));
        // The password is kept only as the form the login sends, and the start's login after 72 hours uses it.
        assertFalse(prefs().getString("login_password", "").contains("doctor2012"));
        // Setting the login time to 0 makes the stored login older than 72 hours; removing
        // login_userinfo lets its return show that the start's login has run.
        prefs().edit().putLong("login_dateline", 0L).remove("login_userinfo").commit();
        openMainTabs();
        waitFor(() -> prefs().contains("login_userinfo"));
        // The user id is still 1002, so the re-login with the stored password form was accepted.
        assertEquals("1002", prefs().getString("login_userid", ""));

        // Logged in, the account item offers logout and switching user.
        more.userMgr.performClick();
        // With a user logged in, the neutral button of the account dialog is the switch-user
        // choice (the positive one logs out, below).
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Peeking leaves the intent queued for the getNextStartedActivity call that follows.
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent switchUser = shadowOf(more).getNextStartedActivity();
        // The extra key is spelled "swtichUser" as the login reads it.
        assertTrue(switchUser.getBooleanExtra("swtichUser", false));
        UserLogin other = login(switchUser, "liming", "liming123");
        waitFor(other::isFinishing);
        assertEquals("1001", prefs().getString("login_userid", ""));
        // After a switch, the login goes on to the WelcomeActivity.
        Intent welcome = shadowOf(other).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        more.userMgr.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> prefs().getString("login_userid", "").isEmpty());
        // After logout, the more tab's showDialog flag is expected to be false.
        assertFalse(more.showDialog);
    }

    @Test
    public void qqAndWeiboSignInThroughTheirPages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        prefs().edit().clear().commit();
        MoreActivity more = openTab(openMainTabs(), "more");
        more.userMgr.performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        // Each pass opens a new UserLogin from the same intent; the type also builds the expected
        // URL path and the account name.
        for (String type : new String[] {"qq", "weibo"}) {
            UserLogin login = start(UserLogin.class, opened);
            login.findViewById("qq".equals(type) ? R.id.qq_login_layout : R.id.sina_login_layout).performClick();
            // The sign-in button starts OtherLogin for a result; Robolectric only records that
            // start, so the test opens the page itself from the recorded intent.
            IntentForResult signIn = shadowOf(login).getNextStartedActivityForResult();
            OtherLogin page = start(OtherLogin.class, signIn.intent);
            WebView web = page.findViewById(com.zalnelix.phone.android.tumor.R.id.information_web);
            String url = shadowOf(web).getLastLoadedUrl();
            // The type appears twice in the path, e.g. "qq/qq_to_login.php?".
            assertTrue(url, url.startsWith("http://login.service.example/source/module/otherlogin/" + type + "/" + type + "_to_login.php?"));
            assertTrue(fetch(url).contains("<input name=\"account\"/>"));
            // Reports the page as finished at the URL that AccountTest.signIn gives for the
            // account "孙qq" or "孙weibo"; the page then sets its result from it.
            shadowOf(web).getWebViewClient().onPageFinished(web, AccountTest.signIn(url, "孙" + type));
            // Delivers the page's result code and intent to the login, as the system would when
            // OtherLogin closes.
            shadowOf(login).receiveResult(signIn.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
            assertTrue(login.isFinishing());
            assertEquals("孙" + type, prefs().getString("login_username", ""));
            // The stored user id must be the uid that the server recorded for this type and
            // account in tumor_other_logins.
            assertEquals(server.where("tumor_other_logins", "type", type, "account", "孙" + type).get(0).get("uid").getAsString(),
                    prefs().getString("login_userid", ""));
        }
    }
}
