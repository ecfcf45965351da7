package com.garviria.android.piccollage.activities;

import com.actionbarsherlock.app.SherlockActivity;

/**
 * The base of the app's plain screens.
 */
public class BaseActivity extends SherlockActivity {
}
