/*
 * Exercises the module's login and registration screens against the test backend, reaching them as
 * the app does: openLogin clears the stored login so Health_Profile redirects to UserLogin, and
 * that recorded intent starts the login screen. Assertions cover the toasts shown on rejection and
 * what shared preferences and the backend hold after success.
 */
package com.zalnelix.phone.android.usercenter.activity;

import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.prefs;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.start;
import static com.zalnelix.phone.android.usercenter.activity.UserCenterIndexTest.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnelix.phone.android.BackendTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The module's own login and registration, opened when nobody is logged in. */
public class UserLoginTest extends BackendTestCase {

    /** The login screen as Health_Profile opens it when login_userid is empty. */
    static UserLogin openLogin() {
        // Both keys are emptied so no earlier login carries over.
        prefs().edit().putString("login_userid", "").putString("login_username", "").commit();
        Health_Profile profile = start(Health_Profile.class, new Intent(RuntimeEnvironment.getApplication(), Health_Profile.class));
        // The redirect must be the next started activity, else the assertion fails at once.
        Intent login = shadowOf(profile).getNextStartedActivity();
        assertEquals(UserLogin.class.getName(), login.getComponent().getClassName());
        return start(UserLogin.class, login);
    }

    @Test
    public void wrongPasswordFailsAndTheRightOneLogsIn() {
        UserLogin login = openLogin();
        login.mLoginText.setText("wangyisheng");
        login.mPasswordText.setText("doctor2013");
        view(login, "btn_login").performClick();
        // Login completes asynchronously, so failure is awaited through its toast.
        waitFor(() -> "登录失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        // A failed login leaves login_userid empty.
        assertEquals("", prefs().getString("login_userid", ""));

        login.mPasswordText.setText("doctor2012");
        view(login, "btn_login").performClick();
        // Waiting for the finish and RESULT_OK together avoids asserting before the result is set.
        waitFor(() -> login.isFinishing() && shadowOf(login).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals("1002", prefs().getString("login_userid", ""));
        assertEquals("王医生", prefs().getString("login_usernickname", ""));
        // The stored password must not contain the plain text; what it holds instead is not
        // checked.
        assertFalse(prefs().getString("login_password", "").contains("doctor2012"));
    }

    @Test
    public void registerWithATakenNameThenANewOne() {
        UserLogin login = openLogin();
        view(login, "login_signup").performClick();
        // The newest start is Health_Profile's plain start of this screen until the sign-up one lands.
        waitFor(() -> shadowOf(login).peekNextStartedActivityForResult() != null
                && shadowOf(login).peekNextStartedActivityForResult().requestCode == 1);
        // requestCode 1 identifies the sign-up launch.
        ShadowActivity.IntentForResult signUp = shadowOf(login).getNextStartedActivityForResult();
        UserRegister register = start(UserRegister.class, signUp.intent);
        register.mLoginText.setText("liming");
        register.mPasswordText.setText("pw2013");
        register.mEmailText.setText("new@mail.example");
        view(register, "btn_register_submit").performClick();
        // liming already exists in the backend, so the registration is rejected and the screen
        // stays open.
        waitFor(() -> "用户名已经存在，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(register.isFinishing());

        register.mLoginText.setText("xiaowang");
        // The & must reach the backend unchanged, as the assertion below checks.
        register.mPasswordText.setText("pw&2013");
        view(register, "btn_register_submit").performClick();
        // The task sets the result and finishes from its own thread.
        waitFor(() -> register.isFinishing() && shadowOf(register).getResultCode() == Activity.RESULT_OK);
        assertEquals("pw&2013", server.where("usercenter_users", "username", "xiaowang").get(0).get("password").getAsString());
        assertEquals("xiaowang", prefs().getString("login_username", ""));
        assertFalse(prefs().getString("login_password", "").contains("pw&2013"));
        // The register result is passed back by hand; receiving RESULT_OK makes the login screen
        // set RESULT_OK too.
        shadowOf(login).receiveResult(signUp.intent, shadowOf(register).getResultCode(), null);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
    }
}
