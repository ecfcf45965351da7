/*
 * Click listener that forwards any click on its view to the activity's onProfileClicked.
 */
package com.garviria.android.piccollage.activities;

import android.view.View;

class PublicCollageClickListener implements View.OnClickListener {
    final PublicCollageActivity activity;

    PublicCollageClickListener(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onProfileClicked();
    }
}
