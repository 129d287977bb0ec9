/*
 * Gives the main part's tests a paused Choreographer and helpers that advance the main looper in
 * 20 ms steps instead of idling it. `frames` is the single step. `waitUntil` runs a step before
 * each check of its condition, `start` and `next` run one after an activity comes up, and
 * `finishLoads` repeats steps until the AsyncTask pool stays idle. The @Before and @After pair
 * sets the pause and permission before every test and drains loads after it, so no test sees
 * another's background work.
 */
package com.zalnelix.phone.android.tumor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.zalnelix.phone.android.analysis.AnalysisTestCase;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Base of the main part's tests. Home slides its background back and forth for as long as it is
 * shown, so idling the main looper until nothing is left would never end: here frames come only
 * as the tests let the clock run, a few milliseconds at a time.
 */
public abstract class TumorTestCase extends AnalysisTestCase {

    @Before
    public void pauseFrames() {
        // While paused, frames run only when the looper's clock is moved on by `frames`.
        ShadowChoreographer.setPaused(true);
        // The identity submit sends the device id, which needs the phone-state permission the
        // manifest asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void finishLoadsAndResumeFrames() {
        // A list's load still running would post its result (and its toast) into the next test.
        finishLoads();
        ShadowChoreographer.setPaused(false);
    }

    /**
     * Lets time pass until no AsyncTask is running. It ends on that check, with no frame after it
     * that could start another load (a list's layout may ask for its next page); a worker counts
     * as running only once it has picked its task up, so the pool must stay idle for a while.
     */
    public static void finishLoads() {
        // The cast holds because THREAD_POOL_EXECUTOR is a ThreadPoolExecutor, whose active count
        // and queue give the idle check.
        ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // A 5 s cap: a load that never ends stops the loop, and the method then returns without
        // failing.
        long end = System.currentTimeMillis() + 5000;
        frames();
        int idleChecks = 0;
        // Three idle checks 20 ms apart, about 60 ms with nothing running or queued, end the loop;
        // any work seen resets the count to 0.
        while (idleChecks < 3 && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
            if (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()) {
                idleChecks = 0;
                // A step runs only while work is seen, so a finished task's result posted to the
                // main thread gets to run.
                frames();
            } else {
                idleChecks++;
            }
        }
    }

    /** Lets 20 ms of the main thread's time pass: its messages and frames due by then run. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Lets time pass until the condition holds (background threads finish meanwhile). */
    public static void waitUntil(BooleanSupplier condition) {
        waitFor(() -> {
            frames();
            return condition.getAsBoolean();
        });
    }

    /**
     * The Robolectric application, used as the context by the helpers below.
     */
    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    public static SharedPreferences firstStart() {
        return app().getSharedPreferences("tumor_first_start", Context.MODE_PRIVATE);
    }

    /**
     * Looks an id up by name at run time; `getIdentifier` returns 0 when no such id exists.
     */
    public static int id(String name) {
        return app().getResources().getIdentifier(name, "id", app().getPackageName());
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // One step after setup lets the messages and first frame the activity posted run.
        frames();
        return activity;
    }

    /** The launcher's Intent for the app, as the system builds it. */
    public static Intent launcherIntent() {
        // `resolveActivity` finds the launcher activity of this package; the copy keeps action,
        // category and package and adds that component.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage(app().getPackageName());
        return new Intent(intent).setComponent(
                app().getPackageManager().resolveActivity(intent, 0).activityInfo.getComponentName());
    }

    /** Waits for the screen that {@code from} starts, checks its class and starts it. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // `peek` leaves the intent in place, so `getNextStartedActivity` then takes the same one.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }
}
