/*
 * Checks bus route planning against the backend. busRoutes scales degree pairs to millionths for
 * GeoPoint and asks RoutePath.planRoutes for bus mode 0. One test follows the first route of a
 * cross-town trip through its walk, ride and walk segments; the other expects an empty list far
 * from any served city.
 */
package com.amap.mapapi.route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.amap.mapapi.core.GeoPoint;
import com.zalnelix.phone.android.BackendTestCase;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class RoutePathTest extends BackendTestCase {

    /** As tumor's BusLineQueryTask asks: bus mode 0 from a point (latitude, longitude E6) to another. */
    private static List<RoutePath> busRoutes(double fromLat, double fromLng, double toLat, double toLng)
            throws Exception {
        RouteQuery query = new RouteQuery(new GeoPoint((int) (fromLat * 1E6), (int) (fromLng * 1E6)),
                new GeoPoint((int) (toLat * 1E6), (int) (toLng * 1E6)));
        return RoutePath.planRoutes(RuntimeEnvironment.getApplication(), query, RoutePath.BUS_MODE_0);
    }

    @Test
    public void busRouteWalksToTheNearestStopRidesAndWalksOn() throws Exception {
        List<RoutePath> routes = busRoutes(39.9066, 116.3216, 39.9074, 116.4006);

        RoutePath route = routes.get(0);
        assertEquals(3, route.getSegmentCount());
        // Segment 1 is the ride between the two walks, so only this index can be cast to BusLine.
        BusLine bus = (BusLine) route.getSegment(1);
        assertEquals("1路", bus.getName());
        assertEquals("军博", bus.getFirstStopName());
        assertEquals("天安门东", bus.getLastStopName());
        assertEquals(5, bus.getStopCount());
        // The start point's getX is compared with the start latitude and the end point's getY with
        // the end longitude, so here X holds latitude and Y longitude, both in millionths.
        assertEquals(39906600, route.getStartPoint().getX());
        assertEquals(116400600, route.getEndPoint().getY());
        // A ride of about 6.7 km and walks of a few dozen metres.
        assertTrue(route.getTotalDistance() > 6500 && route.getTotalDistance() < 7000);
        assertEquals("1路\n大约6.8公里", route.getSummary());
        // getStopCount gives 5 while the description says 4 stops, so the two counts differ by one
        // for the same ride.
        assertEquals("乘1路，军博上车，天安门东下车，共4站", route.getSegmentDescription(1));
    }

    @Test
    public void noBusRouteOutsideTheCitiesTheServerKnows() throws Exception {
        assertTrue(busRoutes(45.0, 100.0, 45.01, 100.01).isEmpty());
    }
}
