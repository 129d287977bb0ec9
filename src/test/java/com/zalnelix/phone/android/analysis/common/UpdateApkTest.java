/*
 * Checks UpdateApk against the backend's version table. A newer version brings up a dialog whose
 * positive button downloads the package and starts an install intent. A version that is not newer
 * shows no dialog, and the progress value still reaches its end for a large declared size. Tests
 * that edit the shared version row restore it in finally. The progress test also clears the
 * UpdateApk.instance singleton.
 */
package com.zalnelix.phone.android.analysis.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zalnelix.phone.android.analysis.AnalysisTestCase;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class UpdateApkTest extends AnalysisTestCase {

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        // As Mainmore.checkUpdate does (the app is version 1.0; the server has 1.2).
        Activity more = Robolectric.buildActivity(Activity.class).setup().get();
        UpdateApk update = UpdateApk.getInstance(more);
        update.run();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本", shadowOf(dialog).getTitle().toString());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(more.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(more.getApplication()).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file's length must equal the 65536 bytes declared in the version row, the
        // same size the progress test restores afterwards.
        assertEquals(65536, new File(install.getData().getPath()).length());
        // A finished download must leave the singleton null, so the next getInstance builds a new
        // one.
        assertNull(UpdateApk.instance);
    }

    @Test
    public void progressOfADownloadPastTwentyOneMegabytesGoesOn() {
        JsonObject newest = server.where("analysis_versions", "version", "1.2").get(0);
        // 32 << 20 is 33554432 bytes (32 MiB), past the twenty-one megabytes in the test's name.
        // The download must still end with progress at 95.
        newest.addProperty("size", 32 << 20);
        try {
            UpdateApk update = UpdateApk.getInstance(Robolectric.buildActivity(Activity.class).setup().get());
            // As DownloadTask does; the handler's messages wait for this thread, so progress is the last step taken.
            update.downloadApk(newest.get("url").getAsString());
            assertEquals(95, update.progress);
        } finally {
            newest.addProperty("size", 65536);
            UpdateApk.instance = null;
        }
    }

    @Test
    public void noDialogWhenTheServedVersionIsNotNewer() {
        JsonObject newest = server.where("analysis_versions", "version", "1.2").get(0);
        newest.addProperty("version", "0.9");
        try {
            int checks = server.requests("/pull/version.php").size();
            UpdateApk.getInstance(Robolectric.buildActivity(Activity.class).setup().get()).run();
            waitFor(() -> server.requests("/pull/version.php").size() > checks);
            // No event marks that no dialog will come. After the version request arrives, the test
            // therefore waits a fixed 300 before checking that none appeared.
            settle(300);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            newest.addProperty("version", "1.2");
        }
    }
}
