package com.ts.rss.activity;

import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.ts.rss.R;

import java.io.IOException;

public class GeetPlayerActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnPreparedListener,
        MediaPlayer.OnErrorListener {

    /**
     * Created in getInit; onClick, onTouch and onPrepared all assume it is set, while the back-key
     * path checks for null.
     */
    MediaPlayer player;
    ProgressDialog pd;
    // declaring objects of Seekbar and MediaPlayer (from the widget and media packages respectively)
    SeekBar seek_bar;
    Button play_button;
    TextView text_shown;
    TextView song_txt;
    Handler seekHandler = new Handler();
    /**
     * Refreshed on each progress tick; until then it is 0, so seeking computes position 0.
     */
    private int mediaFileLengthInMilliseconds;
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_geet_player);

        // Loads the banner ad defined in the layout.
        mAdView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

        pd = new ProgressDialog(this, R.style.MyTheme);
        pd.setCancelable(false);
        pd.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        // Both extras come from GeetFragment; "pos" holds the stream URL and "songname" the title.
        String data = getIntent().getExtras().getString("pos");
        String name = getIntent().getExtras().getString("songname");

        Log.i("data  ", data);

        try {
            getInit(data,name);
        } catch (Exception e) {
            e.printStackTrace();
            // Without a source the player can never be prepared, so the screen closes.
            finish();
        }
    }

    public void getInit(String songUrl,String songName) throws Exception {
        seek_bar = (SeekBar) findViewById(R.id.seek_bar);
        play_button = (Button) findViewById(R.id.play_button);
        text_shown = (TextView) findViewById(R.id.text_shown);
        song_txt=(TextView) findViewById(R.id.text_song);
        play_button.setOnClickListener(this);

        song_txt.setText(songName);
        player = new MediaPlayer();

            // Progress runs 0..99 on a percent scale, matching the values computed in
            // primarySeekBarProgressUpdater.
            seek_bar.setMax(99);
            seek_bar.setOnTouchListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Only sets the source; preparing waits until the first Play press in onClick.
            player.setDataSource(songUrl);
            player.setOnBufferingUpdateListener(this);
            player.setOnCompletionListener(this);
            player.setOnPreparedListener(this);
            player.setOnErrorListener(this);

    }

    private void primarySeekBarProgressUpdater() {
        mediaFileLengthInMilliseconds = player.getDuration();
        // Example: at 50000 ms of 200000 ms, 50000/200000 = 0.25, times 100 gives progress 25.
        seek_bar.setProgress((int) (((float) player.getCurrentPosition() / mediaFileLengthInMilliseconds) * 100));

        // keep updating the seek bar once a second while playing
        if (player.isPlaying()) {
            Runnable notification = new Runnable() {
                public void run() {
                    primarySeekBarProgressUpdater();
                }
            };
            // Reschedules itself once a second while playing; the chain stops on the first tick
            // after playback halts.
            seekHandler.postDelayed(notification, 1000);
        }
    }

    public void onClick(View v) {
        Button playerBtn = (Button) v;
        // Dispatch is on the button's visible text, so the "Play" and "Pause" labels must match
        // these cases exactly.
        switch (String.valueOf(playerBtn.getText())) {
            case "Play":
                playerBtn.setText("Pause");
                // A position of 0 or 1 ms is taken to mean the player has never been prepared, so
                // only the first Play prepares it.
                if (player.getCurrentPosition() <= 1) {
                    // Prepares off the main thread; disabled until onPrepared re-enables it and starts
                    // playback, or onError gives Play back.
                    playerBtn.setEnabled(false);
                    pd.show();
                    player.prepareAsync();
                } else {
                    player.start();
                    primarySeekBarProgressUpdater();
                }
                break;
            case "Pause":
                playerBtn.setText("Play");
                player.pause();
                break;
        }
    }

    /**
     * Buffering percent is shown as secondary progress on the same 0..99 scale.
     */
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        seek_bar.setSecondaryProgress(percent);
    }

    public void onCompletion(MediaPlayer mp) {
        // nothing to do when playback ends
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.seek_bar) {
            if (player.isPlaying()) {
                SeekBar sb = (SeekBar) v;
                // Dividing before multiplying drops the remainder: 200099 ms / 100 = 2000, times
                // progress 25 gives 50000 ms.
                int playPositionInMillisecconds = (mediaFileLengthInMilliseconds / 100) * sb.getProgress();
                player.seekTo(playPositionInMillisecconds);
            }
        }
        // Returning false lets the SeekBar still handle the touch and move its thumb.
        return false;
    }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // Back stops playback before finishing so the stream does not keep playing after the
            // screen closes.
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {

                if (player != null) {

                    player.stop();
                }
                finish();
                return true;
            } else {
                return super.dispatchKeyEvent(event);
            }

        }

    @Override
        public void onPrepared(MediaPlayer mp) {
            // Re-enables the button disabled in onClick, hides the dialog shown before prepare and
            // starts playback.
            play_button.setEnabled(true);
            pd.hide();
            mp.start();
            primarySeekBarProgressUpdater();
        }

    /**
     * The stream could not be fetched or played: hides the dialog and sets the source again, so
     * that Play prepares it anew.
     */
    public boolean onError(MediaPlayer mp, int what, int extra) {
        play_button.setText("Play");
        play_button.setEnabled(true);
        pd.hide();
        mp.reset();
        try {
            mp.setDataSource(getIntent().getExtras().getString("pos"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Leaving the screen, by Back or a rotation, ends the progress updates and frees the dialog
     * and the player.
     */
    @Override
    protected void onDestroy() {
        seekHandler.removeCallbacksAndMessages(null);
        pd.dismiss();
        player.release();
        super.onDestroy();
    }
}
