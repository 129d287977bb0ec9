/*
 * Walks from the more tab into settings, then about, then the messages tab, reaching each screen
 * through the intents the more screen starts. The settings screen must first finish its loading
 * dialog. The Sina sync preference is then switched on, which writes both its summary and its
 * pref.
 */
package com.zalnelix.phone.android.zhufu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.umeng.api.sns.UMSnsService;

import org.junit.Test;

/** Settings (binding a share account), about, and the messages tab's buttons. */
public class SettingsTest extends ZhufuTestCase {

    @Test
    public void settingsBindAShareAccountAboutOpensAndMessageButtonsSwitchTabs() {
        loginAs("1001", "liming", "李明");
        MainTabActivity main = openMainTabs();
        MoreActivity more = openTab(main, "more");

        more.userSettings.performClick();
        Intent opened = shadowOf(more).getNextStartedActivity();
        Settings settings = start(Settings.class, opened);
        // Waits until the dialog has been created and closed again, so the preferences are loaded.
        waitFor(() -> settings.mDialog != null && !settings.mDialog.isShowing());
        // Turning on Sina sync binds the account through the share SDK.
        settings.prefSyncSina.setChecked(true);
        // setChecked alone fires no click, so the click handler is called directly.
        settings.onPreferenceClick(settings.prefSyncSina);
        assertTrue(UMSnsService.c(settings, UMSnsService.SHARE_TO.SINA));
        assertTrue(settings.prefSyncSina.getSummary().toString().startsWith("当前账号:"));
        assertTrue(prefs().getBoolean("pref_sync_sina_enabled", false));

        more.aboutus.performClick();
        AboutUs about = start(AboutUs.class, shadowOf(more).getNextStartedActivity());
        assertEquals(about.getString(R.string.more_aboutus), ((android.widget.TextView) about.findViewById(R.id.title_central_text)).getText().toString());

        MessageActivity messages = openTab(main, "message");
        messages.btnComments.performClick();
        // Each button switches the message host to its own tab tag and marks itself selected.
        assertEquals("comments", messages.getTabHost().getCurrentTabTag());
        assertTrue(messages.btnComments.isSelected());
        messages.btnMessages.performClick();
        assertEquals("messages", messages.getTabHost().getCurrentTabTag());
    }
}
