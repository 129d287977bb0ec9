/*
 * Pins TileMath's conversions between latitude and longitude, pixel positions in a level's world,
 * tiles and quad keys to values worked by hand. assertTile compares x with the result's a field
 * and y with its b field.
 */
package com.sydedex.minimap.map.vmap;

import static org.junit.Assert.assertEquals;

import com.amap.mapapi.map.be;
import com.zalnelix.phone.android.BackendTestCase;

import org.junit.Test;

public class TileMathTest extends BackendTestCase {

    /** Values worked out by hand: level n spans 256·2^n pixels, quad keys carry x + 2y per level. */
    @Test
    public void convertsBetweenDegreesPixelsTilesAndQuadKeys() {
        // The equator and the prime meridian meet at the middle of the level-1 world (512 px).
        assertTile(256, 256, TileMath.latLonToTile(0, 0, 1));
        // The north-west corner is pixel 0; the south-east one is clamped to the last pixel.
        assertTile(0, 0, TileMath.latLonToTile(TileMath.MAX_LATITUDE, -180, 2));
        // Latitude −90 and longitude 200 lie past the map's edges. At level 0 the world is 256
        // pixels wide, so both clamp to pixel 255.
        assertTile(255, 255, TileMath.latLonToTile(-90, 200, 0));
        // Integer division by the 256-pixel tile size: 600 / 256 = 2 and 255 / 256 = 0, giving
        // tile (2, 0).
        assertTile(2, 0, TileMath.pixelToTile(600, 255));

        LatLon middle = TileMath.tileToLatLon(256, 256, 1);
        assertEquals(0, middle.latitude, 1e-9);
        assertEquals(0, middle.longitude, 1e-9);
        LatLon corner = TileMath.tileToLatLon(0, 0, 0);
        assertEquals(TileMath.MAX_LATITUDE, corner.latitude, 1e-9);
        assertEquals(-180, corner.longitude, 1e-9);

        // Each digit is x + 2y: "1" gives x bit 1, y bit 0, and "3" gives x bit 1, y bit 1. So x =
        // 0b11 = 3 and y = 0b01 = 1.
        assertTile(3, 1, TileMath.quadKeyToTile("13"));
        assertEquals(3, TileMath.quadKeyToPoint("13").x);
        assertEquals(1, TileMath.quadKeyToPoint("13").y);
        // The level, 2, equals the key's length: one digit per level.
        assertEquals("13", TileMath.tileToQuadKey(3, 1, 2));
    }

    private static void assertTile(int x, int y, be tile) {
        assertEquals(x, tile.a);
        assertEquals(y, tile.b);
    }
}
