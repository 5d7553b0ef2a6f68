/*
 * Opens the Prarthana screen offline and checks that its web view was given the prayer as one h4
 * heading, running from its first line to its last.
 */
package com.ts.rss.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ts.rss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrarthanaFragmentTest {

    @Test
    public void showsTheBundledPrayerAsAHeading() {
        PrarthanaFragment fragment = (PrarthanaFragment) App.press(App.startOffline(), R.id.prarthana_button);
        String data = shadowOf(fragment.prarthanaView).getLastLoadDataWithBaseURL().data;
        // Passing the data as the message prints the loaded HTML if the match fails.
        assertTrue(data, data.matches("(?s).*<h4>Namaste sada vatsale matribhume<br/>.*Bharat Mata ki Jay</h4>.*"));
    }
}
