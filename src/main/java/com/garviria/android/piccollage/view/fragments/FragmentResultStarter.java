/*
 * Lets a fragment ask its host to start an Intent for result with a request code on that
 * fragment's behalf.
 */
package com.garviria.android.piccollage.view.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;

public interface FragmentResultStarter {
    void startFragmentForResult(Fragment fragment, Intent intent, int requestCode);
}
