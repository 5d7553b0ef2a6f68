/*
 * Checks the Milan map screen in two ways. First, the markers, snippets, location setting and
 * camera it gives its map. Second, that its map view follows the activity through pause and resume
 * and is destroyed when another screen replaces it.
 */
package com.ts.rss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.MarkerOptions;
import com.ts.rss.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MilanLocatorTest {

    @Test
    public void theMapHoldsEveryPlaceAndCentresOnTheFirst() {
        // press idles the main looper, so the map callback posted there has run and the map is
        // filled before it is read.
        GoogleMap map = ((MilanLocator) App.press(App.startOffline(), R.id.milan_button)).mMapView.getMap();

        List<MarkerOptions> markers = map.getMarkers();
        assertEquals(21, markers.size());
        assertEquals("CKB Layout", markers.get(0).getTitle());
        // A delta of 0 demands the exact coordinates.
        assertEquals(12.95, markers.get(0).getPosition().latitude, 0);
        assertEquals(77.7, markers.get(0).getPosition().longitude, 0);
        assertEquals("Banasankri ", markers.get(20).getTitle());
        for (MarkerOptions marker : markers) {
            assertEquals("RSS IT Milan", marker.getSnippet());
        }
        assertTrue(map.isMyLocationEnabled());
        // The camera is centred on the first marker at zoom 10.
        assertEquals(markers.get(0).getPosition(), map.getCameraPosition().target);
        assertEquals(10, map.getCameraPosition().zoom, 0);
    }

    @Test
    public void theMapViewPausesResumesAndIsDestroyedWithTheScreen() {
        shadowOf(App.connectivity()).setActiveNetworkInfo(null);
        // A controller is kept here, unlike App.start, so the test can drive pause and resume
        // itself. The network is cleared first so Panchang fetches nothing.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        MapView view = ((MilanLocator) App.press(app.get(), R.id.milan_button)).mMapView;
        app.pause();
        assertFalse(view.isResumed());
        app.resume();
        assertTrue(view.isResumed());
        // Replacing the screen destroys its fragment, which must pass the destroy on to the map
        // view.
        App.press(app.get(), R.id.panchang_button);
        assertTrue(view.isDestroyed());
    }
}
