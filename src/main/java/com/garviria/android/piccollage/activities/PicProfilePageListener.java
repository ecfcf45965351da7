/*
 * Visibility callback for the profile screen. Showing the view does nothing, while hiding it logs
 * a page view named Collage View Page.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

import com.garviria.android.piccollage.analytics.Analytics;

class PicProfilePageListener implements ViewVisibilityCallback {
    final PicProfileActivity activity;

    PicProfilePageListener(PicProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow(View view) {
    }

    @Override
    public void onHide(View view) {
        Analytics.logPageView("Collage View Page");
    }
}
