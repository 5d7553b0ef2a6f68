/*
 * Checks that the app opens on Panchang and that each button swaps in its own screen with a
 * visible view.
 */
package com.ts.rss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.ts.rss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void opensOnPanchangAndEachButtonShowsItsScreen() {
        // Offline, so the opening Panchang screen makes no network fetch.
        MainActivity activity = App.startOffline();
        assertTrue(App.shown(activity) instanceof PanchangFragment);
        // buttons and screens pair by index. The order ends on Panchang, so each press replaces a
        // different screen than the one it shows.
        int[] buttons = {R.id.prarthana_button, R.id.geet_button, R.id.milan_button, R.id.panchang_button};
        Class<?>[] screens = {PrarthanaFragment.class, GeetFragment.class, MilanLocator.class, PanchangFragment.class};
        for (int i = 0; i < buttons.length; i++) {
            Fragment shown = App.press(activity, buttons[i]);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.getView().isShown());
        }
    }
}
