package com.garviria.android.piccollage.activities;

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
