/*
 * Visibility callback for the users list screen. onShow does nothing, and onHide logs a page view
 * named Collage View Page.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

import com.garviria.android.piccollage.analytics.Analytics;

class PicUsersListPageListener implements ViewVisibilityCallback {
    final PicUsersListActivity activity;

    PicUsersListPageListener(PicUsersListActivity activity) {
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
