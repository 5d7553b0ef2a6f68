/*
 * Hosts one screen at a time in the container view, opening on Panchang and swapping in a fresh
 * screen for whichever of the four buttons is pressed. onCreate wires every button to onClick, and
 * both paths end in show, which replaces the container's content.
 */
package com.ts.rss.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ts.rss.R;

/**
 * Launcher: one button per screen, each putting a new instance of that screen in the container.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.panchang_button).setOnClickListener(this);
        findViewById(R.id.prarthana_button).setOnClickListener(this);
        findViewById(R.id.geet_button).setOnClickListener(this);
        findViewById(R.id.milan_button).setOnClickListener(this);
        // On recreation the fragment manager puts back the screen that was showing, so the opening
        // screen is only added on a first start; adding it again would replace the restored one.
        if (savedInstanceState == null) {
            show(new PanchangFragment());
        }
    }

    /**
     * Each press builds a new instance, even when that screen is already showing. An id outside
     * the four cases changes nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.panchang_button:
                show(new PanchangFragment());
                break;
            case R.id.prarthana_button:
                show(new PrarthanaFragment());
                break;
            case R.id.geet_button:
                show(new GeetFragment());
                break;
            case R.id.milan_button:
                show(new MilanLocator());
                break;
        }
    }

    private void show(Fragment fragment) {
        // replace removes whatever the container holds. commit only schedules the change on the
        // main thread, so the new screen appears after the current message returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
