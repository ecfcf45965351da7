/*
 * Shows the splash layout, sets up the app preferences, and after 800 ms opens HomeActivity and
 * finishes itself.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

/**
 * A short screen at launch that then opens the home screen.
 */
public class Splash extends BaseActivity {
    /**
     * The handler is created with the activity on the main thread, so the posted runnable also
     * runs there.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // The preferences are prepared here, before any later screen reads them.
        AppUtils.setupPreferences(this);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(Splash.this, HomeActivity.class));
                // Finishing removes the splash from the back stack, so Back from the home screen
                // does not return to it.
                finish();
            }
        }, 800);
    }
}
