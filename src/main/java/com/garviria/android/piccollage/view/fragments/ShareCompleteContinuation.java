/*
 * Ends a share flow. If the task failed, it logs an "error" share result and the error message to
 * analytics, reports the exception and shows a long failure toast. In every case it then dismisses
 * the progress dialog given at construction, so the dialog closes on success and on failure alike.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.ProgressDialog;
import android.widget.Toast;

import bolts.Continuation;
import bolts.Task;

import com.garviria.android.piccollage.analytics.Analytics;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class ShareCompleteContinuation implements Continuation {
    final ShareMenuFragment fragment;
    final ProgressDialog progressDialog;

    ShareCompleteContinuation(ShareMenuFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public Object then(Task task) {
        return onShareFinished(task);
    }

    public Void onShareFinished(Task<Void> task) {
        if (task.isFaulted()) {
            Exception e = task.getError();
            Analytics.trackShareResult("error");
            // getMessage() may return null, and that value goes to analytics as is.
            Analytics.trackShareErrorMessage(e.getMessage());
            ErrorReporter.report(e);
            AppUtils.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.share_error_failed), Toast.LENGTH_LONG);
        }
        AppUtils.dismissDialog(this.fragment.getActivity(), this.progressDialog);
        return null;
    }
}
