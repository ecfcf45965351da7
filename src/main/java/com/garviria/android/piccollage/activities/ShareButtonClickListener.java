/*
 * Click listener that passes the clicked view to the activity's showShareQuickAction.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final PublicCollageActivity activity;

    ShareButtonClickListener(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showShareQuickAction(v);
    }
}
