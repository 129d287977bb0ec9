/*
 * Gives Robolectric tests a running backend and ways to wait for work done off the main thread.
 * server is started once per test class and shared by its tests. waitFor and settle both loop,
 * idling the main looper and sleeping 20 ms, so results posted by background threads get run.
 * fetch and pickRegions serve tests that follow web pages and nested region pickers.
 */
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

    /** Fetches a page that a WebView loaded, as the app's host would (non-ASCII escaped); fails unless it is there. */
    public static String fetch(String url) {
        try {
            // URI.toASCIIString percent-encodes non-ASCII characters, such as Chinese text in a
            // path, before URL opens the connection.
            java.net.HttpURLConnection page = (java.net.HttpURLConnection) new java.net.URL(new java.net.URI(url).toASCIIString()).openConnection();
            // Any status but 200 fails the test with the URL and the status.
            if (page.getResponseCode() != 200) {
                throw new AssertionError(url + ": " + page.getResponseCode());
            }
            try (java.io.InputStream in = page.getInputStream()) {
                return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException | java.net.URISyntaxException e) {
            throw new AssertionError(url, e);
        }
    }

    /** Runs the main looper until the condition holds (background threads finish meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // The looper is idled before the first check, so a condition made true by work already
            // posted passes without any sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is tested only after the condition, so a condition that turns true on
            // the last idle still passes.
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
        // One last idle after the loop, so even settle(0) runs the tasks already posted, as
        // FeedbackTest does before submitting.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the named region on each level of a nested region picker (a RegionList screen per level,
     * started for a result by the one before, whose rows are maps with a "name"); the first level's result.
     */
    public static <T extends android.app.Activity> android.content.Intent pickRegions(Class<T> type,
            java.util.function.Function<T, java.util.List<?>> rows, android.content.Intent first, String... names) {
        // levels keeps every screen so results can be handed back up after all the taps;
        // intents[i] is the Intent that started level i.
        java.util.List<T> levels = new java.util.ArrayList<>();
        android.content.Intent[] intents = new android.content.Intent[names.length];
        intents[0] = first;
        for (int level = 0; level < names.length; level++) {
            T list = org.robolectric.Robolectric.buildActivity(type, intents[level]).setup().get();
            levels.add(list);
            waitFor(() -> rows.apply(list).size() > 0);
            int position = 0;
            // Linear search on each row map's "name". A name absent from the rows drives position
            // past the end, and get then throws, failing the test.
            while (!names[level].equals(((java.util.Map<?, ?>) rows.apply(list).get(position)).get("name"))) {
                position++;
            }
            android.widget.ListView view = list.findViewById(android.R.id.list);
            view.performItemClick(view, position, position);
            if (level < names.length - 1) {
                // The last level starts nothing, so only the earlier levels read their next Intent
                // started for a result.
                intents[level + 1] = shadowOf(list).getNextStartedActivityForResult().intent;
            }
        }
        // Results go back from the deepest level upward, so each parent receives its child's
        // result before it sets its own. With names A, B, C, level 2's result reaches level 1,
        // then level 1's reaches level 0, whose result is returned.
        for (int level = names.length - 1; level > 0; level--) {
            shadowOf(levels.get(level - 1)).receiveResult(intents[level], shadowOf(levels.get(level)).getResultCode(),
                    shadowOf(levels.get(level)).getResultIntent());
        }
        return shadowOf(levels.get(0)).getResultIntent();
    }
}
