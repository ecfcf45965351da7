/*
 * Hosts the share menu fragment and passes this activity's intent extras to it unchanged as the
 * fragment's arguments.
 */
package com.garviria.android.piccollage.activities;

import android.os.Bundle;

import com.garviria.android.piccollage.view.fragments.ShareMenuFragment;
import com.garviria.picsearch.google.R;

/**
 * The share menu of a saved collage; its extras are the menu's arguments.
 */
public class ShareMenuActivity extends BaseFragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_container);
        // The fragment is added only on first creation. After a recreation the fragment manager
        // restores the existing fragment, and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            ShareMenuFragment fragment = new ShareMenuFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
