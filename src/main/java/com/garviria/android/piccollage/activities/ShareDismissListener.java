/*
 * Dismiss handler for the share quick-action menu that only records the dismissal through
 * Analytics.
 */
package com.garviria.android.piccollage.activities;

import com.garviria.android.piccollage.analytics.Analytics;

import net.londatiga.android.QuickAction;

class ShareDismissListener implements QuickAction.OnDismissListener {

    final BaseShareActivity activity;

    ShareDismissListener(BaseShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        Analytics.logShareMenuDismissed();
    }

}
