/*
 * Handles a choice in the share quick action. It logs the click under the name from
 * ErrorReporter.getShareTargetName and logs a per-service share event for certain action ids. It
 * then hands the id, the share items and the position to the activity.
 */
package com.garviria.android.piccollage.activities;

import java.util.ArrayList;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;

import net.londatiga.android.QuickAction;

class ShareActionItemListener implements QuickAction.OnActionItemClickListener {
    final PublicCollageActivity activity;
    final ArrayList shareItems;

    ShareActionItemListener(PublicCollageActivity activity, ArrayList shareItems) {
        this.activity = activity;
        this.shareItems = shareItems;
    }

    @Override
    public void onItemClick(QuickAction source, int pos, int actionId) {
        Analytics.logShareItemClicked(ErrorReporter.getShareTargetName(actionId, null));

        // Ids 1, 3, 4, 6 and 10 each log their own service event. Any other id logs only the
        // generic click above before reaching the activity.
        switch (actionId) {
            case 1:
                Analytics.logTwitterShare();
                break;
            case 3:
                Analytics.logInstagramShare();
                break;
            case 4:
                Analytics.logFacebookShare();
                break;
            case 6:
                Analytics.logPinterestShare();
                break;
            case 10:
                Analytics.logMoreShare();
                break;
        }
        activity.onShareItemClicked(actionId, shareItems, pos);
    }
}
