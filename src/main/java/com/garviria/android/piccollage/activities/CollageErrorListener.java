/*
 * Handles a failed Volley collage request. It dismisses the progress dialog, passes the error to
 * CollageApi.handleError, then shows a short generic error toast.
 */
package com.garviria.android.piccollage.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.util.AppUtils;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.picsearch.google.R;

class CollageErrorListener implements Response.ErrorListener {
    final PublicCollageActivity activity;
    final ProgressDialog dialog;

    CollageErrorListener(PublicCollageActivity activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.dismissDialog(activity, dialog);

        // Any Throwable raised while handling the error is reported instead of propagating, so the
        // toast below still shows.
        try {
            CollageApi.handleError(error);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        AppUtils.showToast(activity, R.string.an_error_occurred, Toast.LENGTH_SHORT);
    }
}
