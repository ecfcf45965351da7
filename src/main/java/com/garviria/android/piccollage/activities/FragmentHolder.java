/*
 * Exposes a single Fragment field through a read-only getter.
 */
package com.garviria.android.piccollage.activities;

import android.support.v4.app.Fragment;

public class FragmentHolder {

    private  Fragment fragment;

    public Fragment getFragment() {
        return fragment;
    }
}
