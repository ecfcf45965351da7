/*
 * Reacts to collage events for PublicCollageActivity. A like callback refreshes the activity's
 * likes only when the liked id matches the collage now shown. An open request logs analytics and
 * starts the collage editor for a result with REQUEST_EDITOR.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.text.TextUtils;

import com.garviria.android.piccollage.model.Collage;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;

class CollageActionCallbacks implements CollageListener {
    final PublicCollageActivity activity;

    CollageActionCallbacks(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLikeCallback(String collageId) {
        if (!TextUtils.isEmpty(collageId)) {
            // getCurrentCollageId may throw IllegalStateException. That case is swallowed and left
            // as null, so it is reported below instead of escaping the callback.
            String currentCollageId = null;
            try {
                currentCollageId = activity.getCurrentCollageId();
            } catch (IllegalStateException ignore) {
            }

            if (currentCollageId == null) {
                ErrorReporter.report(new IllegalStateException("Cannot get current collage to update view when callback from like " + collageId));
            } else {
                // Likes on any other collage are ignored, and an empty id skips everything above.
                if (collageId.equals(currentCollageId)) {
                    activity.refreshLikes();
                }
            }
        }
    }

    @Override
    public void openCollageEditor(WebPhoto collage, String echoSource, String collageJson) {
        Analytics.logCollageOpened(echoSource);
        Intent intent = Collage.newIntent(activity,
                collage.getId(), echoSource, collageJson);
        activity.startActivityForResult(intent, PublicCollageActivity.REQUEST_EDITOR);
    }
}
