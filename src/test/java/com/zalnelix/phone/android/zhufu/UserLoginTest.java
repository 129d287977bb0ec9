package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 13, job 1: the part's login from the more tab, a wrong and a right password, logout and switching user. */
public class UserLoginTest extends ZhufuTestCase {

    private static UserLogin login(Intent intent, String username, String password) {
        UserLogin login = start(UserLogin.class, intent);
        login.mLoginText.setText(username);
        login.mPasswordText.setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    @Test
    public void wrongThenRightPasswordThenLogoutAndSwitchUser() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        prefs().edit().clear().commit();
        MoreActivity more = openTab(openMainTabs(), "more");
        more.userMgr.performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), opened.getComponent().getClassName());

        UserLogin wrong = login(opened, "wangyisheng", "doctor2013");
        // The login runs on its own thread; the tabs behind it may toast their loads meanwhile.
        waitFor(() -> ShadowToast.showedToast("登录失败，请重试"));
        assertFalse(wrong.isFinishing());
        assertEquals("", prefs().getString("login_userid", ""));

        UserLogin right = login(opened, "wangyisheng", "doctor2012");
        waitFor(right::isFinishing);
        assertEquals("1002", prefs().getString("login_userid", ""));
        assertEquals("王医生", prefs().getString("login_usernickname", ""));

        // Logged in, the account item offers logout and switching user.
        more.userMgr.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitFor(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent switchUser = shadowOf(more).getNextStartedActivity();
        assertTrue(switchUser.getBooleanExtra("swtichUser", false));
        UserLogin other = login(switchUser, "liming", "liming123");
        waitFor(other::isFinishing);
        assertEquals("1001", prefs().getString("login_userid", ""));
        Intent welcome = shadowOf(other).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());

        more.userMgr.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> prefs().getString("login_userid", "").isEmpty());
        assertFalse(more.showDialog);
    }
}
