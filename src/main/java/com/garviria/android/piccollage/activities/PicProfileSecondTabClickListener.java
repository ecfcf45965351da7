/*
 * Click listener that selects the profile fragment's tab at index 1 whenever its view is clicked.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class PicProfileSecondTabClickListener implements View.OnClickListener {
    final PicProfileFragment fragment;

    PicProfileSecondTabClickListener(PicProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(1);
    }
}
