package com.zalnelix.phone.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.util.function.BooleanSupplier;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the Robolectric tests: starts the backend stand-in once and lets background work finish. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendTestCase {

    protected static Backend server;

    @BeforeClass
    public static void startBackend() {
        server = Backend.start();
    }

    /** The app id, read from the resource as the app's callers read it (Pull_app_id). */
    public static String appId() {
        return RuntimeEnvironment.getApplication().getString(com.zalnelix.phone.android.tumor.R.string.Pull_app_id);
    }

    /** Runs the main looper until the condition holds (background threads finish meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper for a while, letting background work post its results. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
