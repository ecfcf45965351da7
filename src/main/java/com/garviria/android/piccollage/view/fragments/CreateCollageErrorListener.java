/*
 * Volley error callback for the create-collage request started from the echoes list: it dismisses
 * the progress dialog, reports the error and shows a short error toast.
 */
package com.garviria.android.piccollage.view.fragments;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.garviria.android.piccollage.controller.social.CollageApi;
import com.garviria.android.piccollage.util.ErrorReporter;
import com.garviria.android.util.AppUtils;
import com.garviria.picsearch.google.R;

class CreateCollageErrorListener implements Response.ErrorListener {
    final EchoesListFragment fragment;
    final ProgressDialog progressDialog;

    CreateCollageErrorListener(EchoesListFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        AppUtils.dismissDialog(fragment.getActivity(), progressDialog);
        // Reporting is wrapped so that a failure inside CollageApi.reportError is itself handed to
        // ErrorReporter and cannot stop the toast below from showing.
        try {
            CollageApi.reportError(error);
        } catch (Throwable e) {
            ErrorReporter.report(e);
        }
        AppUtils.showToast(fragment.getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT);
    }
}
