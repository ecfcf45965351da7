/*
 * Continuation run after a collage save. A fault or cancellation shows a short error toast and
 * reports the error if there is one. A success logs an echo-posted event and finishes the activity
 * with RESULT_OK.
 */
package com.garviria.android.piccollage.activities;

import android.app.Activity;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.picsearch.google.R;

class SaveCollageContinuation implements Continuation<Void, Void> {
    final PhotoProtoActivity activity;

    SaveCollageContinuation(PhotoProtoActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void then(Task<Void> task) throws Exception {
        if (task.isFaulted() || task.isCancelled()) {
            AppUtils.showToast(activity, R.string.echoes_alert_error, Toast.LENGTH_SHORT);
            Exception error = task.getError();
            // A cancelled task may carry no error, and the null check keeps nothing from being
            // reported in that case.
            if (error != null)
                ErrorReporter.report(error);
        } else {
            Analytics.logEchoPosted();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        return null;
    }
}
