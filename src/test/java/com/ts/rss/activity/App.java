package com.ts.rss.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;

import com.ts.rss.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does, and presses its buttons. */
class App {

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the app off line, so that the Panchang screen it opens on fetches nothing. */
    static MainActivity startOffline() {
        // The tests treat a null active network as offline. This setting lasts for the rest of the
        // test.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        return start();
    }

    static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static Fragment press(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        // The click's fragment commit runs only once the main looper is idled; without this,
        // shown() would still give the previous screen.
        shadowOf(activity.getMainLooper()).idle();
        return shown(activity);
    }
}
