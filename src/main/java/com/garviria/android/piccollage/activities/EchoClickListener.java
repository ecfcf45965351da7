/*
 * Handles the echo button. A logged-out user is sent to PicLoginActivity for a result with
 * REQUEST_LOGIN. For a logged-in user, the current collage is looked up in the activity's collage
 * store and echoed with the activity's echoParams.
 */
package com.garviria.android.piccollage.activities;

import android.content.Intent;
import android.view.View;

import com.garviria.android.piccollage.auth.AuthManager;
import com.garviria.android.piccollage.auth.PicLoginActivity;
import com.garviria.android.piccollage.model.gson.WebPhoto;
import com.garviria.android.piccollage.util.ErrorReporter;

class EchoClickListener implements View.OnClickListener {
    final PublicCollageActivity activity;

    EchoClickListener(PublicCollageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String collageId = null;
        WebPhoto collage = null;

        if (!AuthManager.getInstance().isLoggedIn()) {
            Intent intent = new Intent(activity, PicLoginActivity.class);
            intent.putExtra("from", "echo");
            // The login result lets the activity resume the echo.
            activity.startActivityForResult(intent, PublicCollageActivity.REQUEST_LOGIN);
        } else {
            // An IllegalStateException from either lookup is swallowed. A missing id or a collage
            // absent from the store is then reported instead of echoed.
            try {
                collageId = activity.getCurrentCollageId();
                collage = activity.collageStore.getCollage(collageId);
            } catch (IllegalStateException ignore) {
            }

            if (collageId == null || collage == null) {
                ErrorReporter.report(new IllegalStateException("Cannot get collage to echo"));
            } else {
                activity.echoCollage(collageId, activity.echoParams);
            }
        }
    }
}
