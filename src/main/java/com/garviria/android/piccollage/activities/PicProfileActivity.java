/*
 * Hosts a PicProfileFragment in a single container and hands it the activity's intent extras as
 * arguments. The fragment is added only on a fresh start; after recreation the fragment manager
 * restores it. Results for request 103 are passed on to that fragment. The page listener is told
 * the container is shown on resume and hidden on pause.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.os.Bundle;

import com.garviria.picsearch.google.R;

/**
 * Another user's profile, the "user" extra.
 */
public class PicProfileActivity extends BaseFragmentActivity {
    private final ViewVisibilityCallback pageListener = new PicProfilePageListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        if (savedInstanceState == null) {
            PicProfileFragment fragment = new PicProfileFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }

    /** The login that the profile's follow started from here comes back to the profile. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only code 103, the login a follow needs, is forwarded; any other result goes no further
        // than super.
        if (requestCode == 103) {
            getSupportFragmentManager().findFragmentById(R.id.fragment_container).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        pageListener.onShow(findViewById(R.id.fragment_container));
    }

    @Override
    protected void onPause() {
        pageListener.onHide(findViewById(R.id.fragment_container));
        super.onPause();
    }
}
