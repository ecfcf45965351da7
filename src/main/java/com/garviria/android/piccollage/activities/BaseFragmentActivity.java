package com.garviria.android.piccollage.activities;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The base of the app's screens that hold fragments.
 */
public class BaseFragmentActivity extends SherlockFragmentActivity {
}
