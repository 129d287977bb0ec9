/*
 * Checks that LatLngCorrector asks the configured correction service, making one request per call.
 * It checks that the corrected point stays within 0.01 of the input while the longitude has still
 * moved by more than 0.0001. It also checks that a longitude the service cannot decode yields null
 * instead of a point.
 */
package com.zalnelix.phone.android.plugin.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.zalnelix.phone.android.BackendTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LatLngCorrectorTest extends BackendTestCase {

    @Test
    public void correctsThroughTheConfiguredService() {
        double[] corrected = LatLngCorrector.requestCorrected(RuntimeEnvironment.getApplication(), 39.9, 116.4);
        assertEquals(39.9, corrected[0], 0.01);
        assertEquals(116.4, corrected[1], 0.01);
        assertNotEquals(116.4, corrected[1], 0.0001);
        // The server records each call at this path, so exactly one means no retry or second
        // lookup.
        assertEquals(1, server.requests("/interface/map/correct").size());
        // A longitude whose encoding the service can't decode gives no correction.
        assertNull(LatLngCorrector.requestCorrected(RuntimeEnvironment.getApplication(), 39.9, -120));
    }
}
