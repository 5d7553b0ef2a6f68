/*
 * Drives the Geet list and its player under Robolectric. Every test begins in openGeet, which
 * leaves the app online with the Geet list showing. The list tests tap a row and read the intent
 * it started. The player tests build GeetPlayerActivity from that intent and step the main looper
 * to walk the media player through preparing, playing, seeking, pausing, stopping and a failed
 * stream.
 */
package com.ts.rss.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.ts.rss.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GeetTest {

    /**
     * The stream address row 3 must carry. It is also the key the media info is registered under,
     * so it must match exactly what the player is given, or the player has no media to prepare.
     */
    static final String URL = "http://www.geetganga.org/files/audio/Ek_saath_ucchar_kare.mp3";

    MainActivity activity;
    ListView list;

    /** Starts the app offline, so the opening Panchang screen fetches nothing, then goes online and opens Geet. */
    @Before
    public void openGeet() {
        // The default network info is saved before startOffline clears it. It is put back at once,
        // so Panchang fetches nothing while Geet still finds a connection.
        NetworkInfo online = App.connectivity().getActiveNetworkInfo();
        activity = App.startOffline();
        shadowOf(App.connectivity()).setActiveNetworkInfo(online);
        // press idles the main looper, so the fragment commit has run and the list exists before
        // it is read.
        list = ((GeetFragment) App.press(activity, R.id.geet_button)).getListView();
    }

    Intent tap(int position) {
        // The row view comes from the adapter, and the position doubles as the row id. The result
        // is null when the tap started nothing.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listsTheTitlesAndATapOpensThatSong() {
        // 47 titles, so positions run from 0 to 46.
        assertEquals(47, list.getCount());
        assertEquals("Man mast fakiri dhari hai", list.getItemAtPosition(0));
        assertEquals("vyakti vyakti mai jagaye", list.getItemAtPosition(4));
        assertEquals("Yalla Bheda Martu", list.getItemAtPosition(46));
        Intent intent = tap(3);
        assertEquals(GeetPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ek Saath UccharKare", intent.getStringExtra("songname"));
        // The stream address travels under the extra named "pos", and the title under "songname".
        assertEquals(URL, intent.getStringExtra("pos"));
    }

    @Test
    public void offlineATapShowsTheSnackbarAndOpensNothing() {
        // Going offline only after the list is showing means just the tap's own connection check
        // is tested.
        shadowOf(App.connectivity()).setActiveNetworkInfo(null);
        assertNull(tap(3));
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePlayerPlaysPausesSeeksAndStopsOnBack() {
        // 200000 ms of media with a 3000 ms preparation delay, so preparing ends only after three
        // seconds of looper time.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(200000, 3000));
        ActivityController<GeetPlayerActivity> screen = Robolectric.buildActivity(GeetPlayerActivity.class, tap(3)).setup();
        GeetPlayerActivity player = screen.get();
        assertEquals("Ek Saath UccharKare", player.song_txt.getText().toString());

        player.play_button.performClick();
        assertEquals("Pause", player.play_button.getText().toString());
        // While preparing, the button already reads Pause but stays disabled, and the progress
        // dialog is up.
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.player).getState());
        assertFalse(player.play_button.isEnabled());
        assertTrue(player.pd.isShowing());
        // Exactly the preparation delay, after which the player is playing and the dialog is
        // hidden.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(player.player.isPlaying());
        assertTrue(player.play_button.isEnabled());
        assertEquals(View.GONE, player.pd.getWindow().getDecorView().getVisibility());

        ShadowLooper.idleMainLooper(50, TimeUnit.SECONDS);
        // The seek bar shows the position as a percentage of the duration. For example, 50000 ms
        // of 200000 gives 25.
        assertEquals(player.player.getCurrentPosition() * 100 / 200000, player.seek_bar.getProgress());

        player.seek_bar.setProgress(75);
        // The seek is taken on touch-down, not on setProgress alone: 75 percent of 200000 ms is
        // 150000 ms.
        player.seek_bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        ShadowLooper.idleMainLooper();
        assertEquals(150000, player.player.getCurrentPosition());

        player.play_button.performClick();
        assertEquals("Play", player.play_button.getText().toString());
        assertFalse(player.player.isPlaying());

        // Back is handled, shown by the true return. It stops the player and finishes the screen.
        assertTrue(player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player.player).getState());
        assertTrue(player.isFinishing());
        // Destroying the screen releases the player, which moves it to END.
        screen.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player.player).getState());
    }

    @Test
    public void aStreamThatCannotBeFetchedGivesPlayBack() {
        // A negative preparation delay means preparing never finishes by itself, so the error can
        // be raised while the player is still preparing.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(200000, -1));
        GeetPlayerActivity player = Robolectric.buildActivity(GeetPlayerActivity.class, tap(3)).setup().get();
        player.play_button.performClick();
        shadowOf(player.player).invokeErrorListener(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
        assertEquals("Play", player.play_button.getText().toString());
        assertTrue(player.play_button.isEnabled());
        assertEquals(View.GONE, player.pd.getWindow().getDecorView().getVisibility());

        // After the failure a second press prepares again, so an error does not block a retry.
        player.play_button.performClick();
        assertEquals(ShadowMediaPlayer.State.PREPARING, shadowOf(player.player).getState());
    }
}
