/*
 * Checks that the splash image helper returns the fallback drawable given to getInstance until a
 * background pull has recorded the current image name in PullServerDb. After that pull it serves
 * the downloaded bitmap from util.path. An image whose date range is over is never written there.
 */
package com.zalnelix.phone.android.analysis.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.zalnelix.phone.android.analysis.AnalysisTestCase;
import com.zalnelix.phone.android.analysis.utils.PullServerDb;
import com.zalnelix.phone.android.tumor.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashScreenImageUtilTest extends AnalysisTestCase {

    @Test
    public void storesTheCurrentImageAndShowsItWithinItsDates() {
        Application app = RuntimeEnvironment.getApplication();
        SplashScreenImageUtil util = SplashScreenImageUtil.getInstance(app, R.drawable.icon);
        Drawable first = util.getSplashScreenImageDrawable();
        // Nothing has been downloaded yet, so this is the fallback R.drawable.icon, identified by
        // its width.
        assertEquals(48, first.getIntrinsicWidth());
        // The stored name is set only after the pull, so from here the downloaded file should be
        // in place.
        waitFor(() -> new PullServerDb(app).getSplashScreenImage().equals("hope"));

        // The image whose time has run out is not fetched.
        assertFalse(new File(util.path + "spring2012").exists());
        Drawable next = util.getSplashScreenImageDrawable();
        assertTrue(next instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) next).getBitmap().getWidth());
    }
}
