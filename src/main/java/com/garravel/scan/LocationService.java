/*
 * Contract for turning an Android Location into a LocationResult, with a key, a server URL, an
 * enable switch, stop and a version.
 */
package com.garravel.scan;

import android.location.Location;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

public interface LocationService {

    abstract void stop();

    abstract void setEnabled(boolean enabled);

    /**
     * Callers must handle the declared encoding and cipher block or padding exceptions.
     */
    abstract LocationResult resolveLocation(Location location)
            throws UnsupportedEncodingException, BadPaddingException,
            IllegalBlockSizeException;

    abstract void setKey(String key);

    abstract void setServerUrl(String url);

    String getVersion();

}
