/*
 * Click listener that selects the profile fragment's tab at index 0 whenever its view is clicked.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class PicProfileFirstTabClickListener implements View.OnClickListener {
    final PicProfileFragment fragment;

    PicProfileFirstTabClickListener(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(0);
    }
}
