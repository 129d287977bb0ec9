/*
 * Each pair names a class under the analysis package and one of its static fields, which
 * reflection sets to null before every test. A connected TYPE_WIFI NetworkInfo is then made the
 * active network of the application's ConnectivityManager.
 */
package com.zalnelix.phone.android.analysis;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalnelix.phone.android.BackendTestCase;

import java.lang.reflect.Field;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts each test as a new process would (the library's singletons are made again), on a Wi-Fi
 * network that has its type name, as a device's has.
 */
public abstract class AnalysisTestCase extends BackendTestCase {

    @Before
    public void newProcess() throws Exception {
        String p = "com.zalnelix.phone.android.analysis.";
        String[][] singletons = {{"utils.QueryUtil", "queryutil"}, {"utils.DeviceInfoUtil", "instance"},
                {"utils.CollectedInfoUtil", "instance"}, {"common.StartupHook", "instance"},
                {"common.EventHook", "instance"}, {"common.UpdateApk", "instance"},
                {"common.SplashScreenImageUtil", "instance"}};
        for (String[] singleton : singletons) {
            Field field = Class.forName(p + singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            // Passing null as the target works only for static fields. If a listed class or field
            // is renamed, the lookup above throws, and every test in the subclasses fails in
            // setup.
            field.set(null, null);
        }
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The shadow's factory takes no type name, so mTypeName is set by reflection.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(wifi);
    }
}
