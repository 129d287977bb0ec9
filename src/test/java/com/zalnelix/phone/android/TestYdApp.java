/*
 * Only onTerminate differs from YdApp, and it does not call super, so the parent's ending of the
 * process never runs during tests.
 */
package com.zalnelix.phone.android;

import com.zalnelix.phone.android.tumor.YdApp;

/**
 * The app's Application for tests: Robolectric ends every test with onTerminate, and YdApp's
 * onTerminate ends the process, so here it releases the app's state and leaves the JVM running.
 */
public class TestYdApp extends YdApp {

    @Override
    public void onTerminate() {
        exitApp();
    }
}
