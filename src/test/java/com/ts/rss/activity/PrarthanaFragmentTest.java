package com.ts.rss.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ts.rss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrarthanaFragmentTest {

    @Test
    public void showsTheBundledPrayerAsAHeading() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.prarthana_button).performClick();
        shadowOf(activity.getMainLooper()).idle();
        PrarthanaFragment fragment = (PrarthanaFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container);
        String data = shadowOf(fragment.panchangView).getLastLoadData().data;
        assertTrue(data, data.matches("(?s).*<h4>Namaste sada vatsale matribhume<br/>.*Bharat Mata ki Jay</h4>.*"));
    }
}
